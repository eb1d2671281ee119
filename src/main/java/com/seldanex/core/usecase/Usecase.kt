/*
 * Callback contract: execute reports its outcome through success or fail.
 */
package com.seldanex.core.usecase

interface Usecase<P: UsecaseParam, T : UsecaseResult> {

    fun execute(
        param: P,
        success: (T) -> Unit,
        fail: (UsecaseError) -> Unit
    )

}
