/*
 * Declares a read-only repository that delivers this device's unique id and phone number through
 * success or failure callbacks.
 */
package com.seldanex.common.auth

import com.seldanex.core.repository.repo.None
import com.seldanex.core.repository.repo.Repo
import com.seldanex.core.repository.repo.RepoError

interface AuthCheckDeviceRepo : Repo<None, None, None, AuthCheckDeviceRepo.ToReturn> {
    interface ToReturn : Repo.ToReturn {
        val uniqueId: String
        val phoneNumber: String
    }

    fun getDeviceInfo(success: (ToReturn) -> Unit, fail: (RepoError) -> Unit)
}
