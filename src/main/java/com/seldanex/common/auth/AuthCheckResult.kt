/*
 * Holds device values and stored auth values side by side. Each put overload fills one source,
 * isDone reports completeness and checkIntegrity compares the two.
 */
package com.seldanex.common.auth

import com.seldanex.core.usecase.UsecaseResult

interface AuthCheckResult : UsecaseResult {
    var serialNumber: String?
    var phoneNumber: String?
    var storedPhoneNumber: String?
    var uniqueId: String?
    var storedUniqueId: String?
    fun isDone(): Boolean
    fun checkIntegrity(): Boolean
    fun put(result: SavedAuthInfoRepo.ToReturn)
    fun put(result: AuthCheckDeviceRepo.ToReturn)
}
