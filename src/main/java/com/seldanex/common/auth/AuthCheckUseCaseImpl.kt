/*
 * Decides whether the saved authentication data still matches the current device. execute starts
 * two independent fetches, saved auth info and device info, and both write into one shared
 * AuthCheckResultImpl. Each completed fetch calls the inherited done, and the syncCondition
 * assigned beforehand decides when the check is finished and whether it succeeded.
 */
package com.seldanex.common.auth

import com.seldanex.core.usecase.BaseUsecase
import com.seldanex.core.usecase.None
import com.seldanex.core.usecase.SyncEndCondition
import com.seldanex.core.usecase.UsecaseError

class AuthCheckUseCaseImpl(
    private val repoSavedInfo: SavedAuthInfoRepo,
    private val repoDevice: AuthCheckDeviceRepo
): BaseUsecase<None, AuthCheckResult>(), AuthCheckUseCase {

    fun isUserAuthenticated(success: (AuthCheckResult)-> Unit, fail: (UsecaseError)->Unit)= execute(None(), success, fail, true)
    override fun execute(param: None, success: (AuthCheckResult) -> Unit, fail: (UsecaseError) -> Unit) {

        // A new result is created per call, so separate executions share no fetched values.
        val authResult = AuthCheckResultImpl()

        // Finishes once both the saved info and the device info are in; succeeds when they match
        syncCondition = object: SyncEndCondition{
            override fun isDone(): Boolean = authResult.isDone()
            override fun isSuccess(): Boolean = authResult.checkIntegrity()
            override fun isFail(): Boolean = true
        }

        // A failed fetch reports right away, with a cause naming the source that failed. A
        // mismatch found after both fetches arrive reports the changed-device error instead.
        repoSavedInfo.getSavedAuthInfo({
            result->
            authResult.put(result)
            done({
                success(authResult)
            }, {
                fail(AuthCheckErrorImpl("Device infoToSet has changed."))
            })
        }, {
            fail(AuthCheckErrorImpl("Fail to get serial number"))
        })

        repoDevice.getDeviceInfo({
            result->
            authResult.put(result)
            done({
                success(authResult)
            }, {
                fail(AuthCheckErrorImpl("Device infoToSet has changed."))
            })
        }, {
            fail(AuthCheckErrorImpl("Fail to get deviceInfo"))
        })
    }
}
