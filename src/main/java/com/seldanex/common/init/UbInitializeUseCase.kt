/*
 * Runs every initializer in a list and reports a single outcome. Each success raises a shared
 * counter and calls done. Any failure goes straight to fail.
 */
package com.seldanex.common.init

import com.seldanex.core.usecase.BaseUsecase
import com.seldanex.core.usecase.SyncEndCondition
import com.seldanex.core.usecase.UsecaseError

class UbInitializeUseCase: BaseUsecase<UbInitParam, None>() {

    fun initialize(toInit: UbInitParam, success: (None) -> Unit, fail: (UsecaseError) -> Unit) {
        execute(toInit, success, fail, true)
    }

    override fun execute(param: UbInitParam, success: (None) -> Unit, fail: (UsecaseError) -> Unit) {

        // This counter is shared by all success callbacks. For example, with 3 initializers the
        // end condition holds after the third success.
        var count = 0
        syncCondition = object : SyncEndCondition{
            override fun isDone(): Boolean {
                return count == param.initializers.size
            }

            override fun isSuccess(): Boolean {
                return  count == param.initializers.size
            }

            override fun isFail(): Boolean {
                return true
            }
        }
        // With an empty list, no initializer runs, and this method itself calls neither callback.
        param.initializers.forEach { initializer ->
            initializer.initialize(
                {
                    // The count must rise before done runs so that the condition counts this
                    // success. A failure reported through done carries the initializer's class
                    // name.
                    count++
                    done({success(None())}, {fail(UbInitializeError(initializer.javaClass.name))})
                },
                {errorMessage ->
                    fail(UbInitializeError(errorMessage))
                }
            )
        }
    }
}
