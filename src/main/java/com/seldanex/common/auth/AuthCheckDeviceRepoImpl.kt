/*
 * Reads the device's unique id and phone number from a UbDeviceDao and hands them to the caller as
 * one value. getDeviceInfo goes through the inherited four-argument get, and the overridden get
 * builds that value. A device-info read failure is turned into a RepoError for the fail callback,
 * and write or delete requests are answered with a failure.
 */
package com.seldanex.common.auth

import com.seldanex.core.exception.UbmException
import com.seldanex.core.repository.device.UbDeviceDao
import com.seldanex.core.repository.repo.BaseRepo
import com.seldanex.core.repository.repo.None
import com.seldanex.core.repository.repo.RepoError
import com.seldanex.core.repository.repo.RepoException

class AuthCheckDeviceRepoImpl(
        private val mDao: UbDeviceDao
):BaseRepo<None, None, None, AuthCheckDeviceRepo.ToReturn>(), AuthCheckDeviceRepo {
    override fun getDeviceInfo(success: (AuthCheckDeviceRepo.ToReturn)->Unit, fail: (RepoError) -> Unit) {
        get(none, success, fail, true)
    }

    override fun get(toGet: None, success: (AuthCheckDeviceRepo.ToReturn) -> Unit, fail: (RepoError) -> Unit) {
        try {
            success(ToReturn(mDao))
        } catch (e: UbmException.FailToGetDeviceInfo) {
            fail(RepoException(e))
        }
    }

    override fun set(toSet: None, success: () -> Unit, fail: (RepoError) -> Unit) = fail(RepoException(UbmException.NotSettableRepository(this)))
    override fun delete(toDelete: None, success: () -> Unit, fail: (RepoError) -> Unit) = fail(RepoException(UbmException.NotDeletableRepository(this)))

    /**
     * Both values are copied from the DAO once, at construction, so later DAO changes do not show
     * up in an existing instance.
     */
    class ToReturn(
            dao: UbDeviceDao
    ): AuthCheckDeviceRepo.ToReturn {
        override val uniqueId: String = dao.deviceUniqueId
        override val phoneNumber: String = dao.phoneNumber
    }
}
