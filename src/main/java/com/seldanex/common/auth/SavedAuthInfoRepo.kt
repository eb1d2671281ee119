/*
 * Defines a repository contract for the saved login identity, with results delivered through
 * success or fail callbacks instead of return values. ToSet writes serial, phone number, unique id
 * and push token into the storage object. ToDelete clears those same four fields by setting each
 * to null. ToReturn exposes only three of them for reading.
 */
package com.seldanex.common.auth

import com.seldanex.core.repository.repo.None
import com.seldanex.core.repository.repo.Repo
import com.seldanex.core.repository.repo.RepoError
import com.seldanex.core.repository.storage.UbStorageDao

interface SavedAuthInfoRepo :
    Repo<None, SavedAuthInfoRepo.ToSet, SavedAuthInfoRepo.ToDelete, SavedAuthInfoRepo.ToReturn> {

    interface ToSet : Repo.ToSet {
        val serial: String
        val phoneNumber: String
        val uniqueId: String
        val pushToken: String

        fun set(dao: UbStorageDao) {
            dao.userSerial = serial
            dao.phoneNumber = phoneNumber
            dao.uniqueId = uniqueId
            dao.pushToken = pushToken
        }
    }

    /**
     * Has no push token, so a read never returns the token that ToSet writes.
     */
    interface ToReturn : Repo.ToReturn {
        val serial: String
        val phoneNumber: String
        val uniqueId: String
    }

    interface ToDelete : Repo.ToDelete {
        fun delete(dao: UbStorageDao) {
            dao.userSerial = null
            dao.phoneNumber = null
            dao.uniqueId = null
            dao.pushToken = null
        }
    }

    fun getSavedAuthInfo(success: (ToReturn) -> Unit, fail: (RepoError) -> Unit): Unit

    fun saveAuthInfo(toSet: ToSet, success: () -> Unit, fail: (RepoError) -> Unit): Unit

    fun deleteAuthInfo(success: () -> Unit, fail: (RepoError) -> Unit): Unit
}
