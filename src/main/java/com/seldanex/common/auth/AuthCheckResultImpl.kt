/*
 * Mutable holder that the usecase fills from two sources and then inspects through isDone and
 * checkIntegrity.
 */
package com.seldanex.common.auth

class AuthCheckResultImpl() : AuthCheckResult {
    override var serialNumber: String? = null
    override var phoneNumber: String? = null
    override var storedPhoneNumber: String? = null
    override var uniqueId: String? = null
    override var storedUniqueId: String? = null

    /**
     * True only when all five fields are non-null and non-empty, so both put overloads must have
     * run with non-empty values.
     */
    override fun isDone(): Boolean {
        return !serialNumber.isNullOrEmpty()
                && !uniqueId.isNullOrEmpty()
                && !storedPhoneNumber.isNullOrEmpty()
                && !storedUniqueId.isNullOrEmpty()
                && !phoneNumber.isNullOrEmpty()
    }

    /**
     * Compares device values against stored ones, and `and` evaluates both sides. For example,
     * equal phone numbers with different unique ids give false.
     */
    override fun checkIntegrity(): Boolean {
        return (phoneNumber == storedPhoneNumber) and (uniqueId == storedUniqueId)
    }

    override fun put(result: SavedAuthInfoRepo.ToReturn) {
        serialNumber = result.serial
        storedPhoneNumber = result.phoneNumber
        storedUniqueId = result.uniqueId
    }

    override fun put(result: AuthCheckDeviceRepo.ToReturn) {
        uniqueId = result.uniqueId
        phoneNumber = result.phoneNumber
    }
}
