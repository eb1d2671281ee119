/*
 * State that BaseUsecase queries to decide whether callbacks are delivered.
 */
package com.seldanex.core.usecase

interface SyncEndCondition {

    fun isDone(): Boolean
    fun isSuccess(): Boolean
    fun isFail(): Boolean

}
