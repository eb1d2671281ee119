/*
 * Declares a key-value storage block with typed get and set methods per key, plus convenience
 * properties that read and write fixed string keys through getString and setString.
 * Implementations supply only the typed methods, and the properties work on top of them.
 */
package com.seldanex.core.repository.storage

import com.seldanex.core.block.UbBlock

interface UbStorageDao : UbBlock {
    override val type: Class<UbStorageDao>
        get() = UbStorageDao::class.java

    fun getInt(key: String): Int?
    fun getInt(key: String, defaultValue: Int): Int
    fun setInt(key: String, value: Int?)

    fun getString(key: String): String?
    fun setString(key: String, value: String?)

    fun setLong(key: String, value: Long?)
    fun getLong(key: String): Long?

    fun setStringSet(key: String, value: Set<String>)
    fun getStringSet(key: String): Set<String>?

    fun removeValue(key: String)

    /**
     * Each property's key differs from its name, such as serialNo here; changing a key string
     * leaves values saved under the old one unreadable.
     */
    var userSerial: String?
        get() = getString("serialNo")
        set(value) = setString("serialNo", value)

    var pushToken: String?
        get() = getString("pushToken")
        set(value) = setString("pushToken", value)

    var userId: String?
        get() = getString("userId")
        set(value) = setString("userId", value)

    var phoneNumber: String?
        get() = getString("savedPhoneNumber")
        set(value) = setString("savedPhoneNumber", value)

    var uniqueId: String?
        get() = getString("uuid")
        set(value) = setString("uuid", value)

    var z_userId: String?
        get() = getString("z_userid")
        set(value) = setString("z_userid", value)
}
