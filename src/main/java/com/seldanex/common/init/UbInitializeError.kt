/*
 * Failure result whose message is the text passed at construction, which may be null.
 */
package com.seldanex.common.init

import com.seldanex.core.usecase.UsecaseError

class UbInitializeError(private val cause: String?): UsecaseError {

    override val errorMessage: String?
        get() = cause
}
