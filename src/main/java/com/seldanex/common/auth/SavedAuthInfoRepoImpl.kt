/*
 * Implements the saved login identity repository on one storage object. Each public method
 * forwards to BaseRepo's four-argument get, set or delete with a trailing true. The overrides here
 * run the ToSet or ToDelete write against the storage and report through the callbacks. A read
 * builds an inner ToReturn, whose constructor pulls each value straight from storage.
 */
package com.seldanex.common.auth

import com.seldanex.core.exception.UbmException
import com.seldanex.core.repository.repo.BaseRepo
import com.seldanex.core.repository.repo.None
import com.seldanex.core.repository.repo.RepoError
import com.seldanex.core.repository.repo.RepoException
import com.seldanex.core.repository.storage.UbStorageDao

class SavedAuthInfoRepoImpl(
    private val mDao: UbStorageDao
) : BaseRepo<None, SavedAuthInfoRepo.ToSet, SavedAuthInfoRepo.ToDelete, SavedAuthInfoRepo.ToReturn>(),
    SavedAuthInfoRepo {

    /**
     * toGet is ignored, since None carries no query.
     */
    override fun get(
        toGet: None,
        success: (toReturn: SavedAuthInfoRepo.ToReturn) -> Unit,
        fail: (RepoError) -> Unit
    ) {
        // Only FailToGetSavedInfo becomes fail, and the ToReturn constructor throws it when a
        // stored value is null; any other exception propagates to the caller.
        try {
            success(ToReturn())
        } catch (e: UbmException.FailToGetSavedInfo) {
            fail(RepoException(e))
        }
    }

    override fun set(
        toSet: SavedAuthInfoRepo.ToSet,
        success: () -> Unit,
        fail: (RepoError) -> Unit
    ) {
        // Any exception is caught, including one thrown by success itself, so a caller can see
        // success and then fail.
        try {
            toSet.set(mDao)
            success()
        } catch (e: Exception) {
            fail(RepoException(e))
        }
    }

    override fun delete(
        toDelete: SavedAuthInfoRepo.ToDelete,
        success: () -> Unit,
        fail: (RepoError) -> Unit
    ) {
        try {
            toDelete.delete(mDao)
            success()
        } catch (e: Exception) {
            fail(RepoException(e))
        }
    }

    /**
     * The callbacks are rewrapped in lambdas to match the parameter types BaseRepo expects.
     */
    override fun getSavedAuthInfo(
        success: (SavedAuthInfoRepo.ToReturn) -> Unit,
        fail: (RepoError) -> Unit
    ) {
        get(None(), { success(it) }, { fail(it) }, true)
    }

    override fun saveAuthInfo(
        toSet: SavedAuthInfoRepo.ToSet,
        success: () -> Unit,
        fail: (RepoError) -> Unit
    ) {
        set(toSet, { success() }, { fail(it) }, true)
    }

    override fun deleteAuthInfo(success: () -> Unit, fail: (RepoError) -> Unit) {
        // An empty anonymous ToDelete is enough, because the interface's default delete clears all
        // four stored fields.
        delete(object : SavedAuthInfoRepo.ToDelete {

        }, { success() }, { fail(it) }, true)
    }

    // Reads the saved values from storage; throws if any of them is missing.
    inner class ToReturn : SavedAuthInfoRepo.ToReturn {

        /**
         * Properties initialise in declaration order, so a missing serial throws before the phone
         * number or unique id is read.
         */
        override val serial: String = mDao.userSerial ?: throw UbmException.FailToGetSavedInfo("SerialNumber")

        override val phoneNumber: String = mDao.phoneNumber ?: throw UbmException.FailToGetSavedInfo("PhoneNumber")

        override val uniqueId: String = mDao.uniqueId ?: throw UbmException.FailToGetSavedInfo("UniqueId")

    }
}
