/*
 * Wraps a use case's callback execute so that a result reaches the caller only when the shared
 * syncCondition allows it and, if asked, only once. The four-argument execute calls the subclass's
 * three-argument execute. It gates success on isDone and isSuccess, and fail on isFail, then on
 * the run-once latch. Subclasses replace syncCondition to coordinate several use cases, and call
 * done() to react once it completes.
 */
package com.seldanex.core.usecase

import com.seldanex.core.Ubm

abstract class BaseUsecase<P : UsecaseParam, T : UsecaseResult> : Usecase<P, T> {

    fun execute(param: P, success: (T) -> Unit, fail: (UsecaseError) -> Unit, runIfOnlyOnce: Boolean) {
        try {
            execute(param = param,
                success = { result ->
                    if (checkDone(syncCondition) && checkSuccess(syncCondition) && runIfOnlyOnce(runIfOnlyOnce)) {
                        success(result)
                    }
                },
                fail = { error ->
                    if (checkFail(syncCondition) && runIfOnlyOnce(runIfOnlyOnce)) fail(error)
                }
            )
        } catch (e: Exception) {
            // A thrown exception skips syncCondition and the latch and goes straight to fail with
            // its localized message.
            Ubm.log.printStackTrace(e)
            fail(object : UsecaseError {
                override val errorMessage: String?
                    get() = e.localizedMessage
            })
        }
    }


    /**
     * Set by the first gated delivery and never cleared here, so later runIfOnlyOnce deliveries on
     * this instance are dropped.
     */
    private var flowRunning: Boolean = false
    private fun runIfOnlyOnce(use: Boolean): Boolean {
        if (use) {
            return synchronized(flowRunning) {
                if (flowRunning) {
                    false
                }
                else {
                    flowRunning = true
                    true
                }
            }
        }
        else {
            return true
        }
    }

    //여러개의 usecase 가 동기 실행이 필요할 때 사용 (flow 같이)
    protected var syncCondition: SyncEndCondition = object : SyncEndCondition {
        override fun isDone(): Boolean = true
        override fun isSuccess(): Boolean = true
        override fun isFail(): Boolean = true
    }

    private fun checkDone(condition: SyncEndCondition): Boolean = synchronized(condition) {
        condition.isDone()
    }

    private fun checkSuccess(condition: SyncEndCondition): Boolean = synchronized(condition) {
        condition.isSuccess()
    }

    private fun checkFail(condition: SyncEndCondition): Boolean = synchronized(condition) {
        condition.isFail()
    }

    protected fun done(doneSuccess: () -> Unit, doneFail: () -> Unit) {
        if (syncCondition.isDone()) {
            if (checkSuccess(syncCondition)) {
                doneSuccess()
            }
            else {
                doneFail()
            }
        }
    }

}
