/*
 * Stand-in for the phone's key-value preferences: an in-memory map.
 */
package com.seldanex.core.repository.storage

/**
 * One map holds the values of every type, and they last only as long as this instance.
 */
@Suppress("UNCHECKED_CAST")
class StubUbStorageDao : UbStorageDao {

    private val values = HashMap<String, Any?>()

    override fun getInt(key: String) = values[key] as Int?

    override fun getInt(key: String, defaultValue: Int) = getInt(key) ?: defaultValue

    override fun setInt(key: String, value: Int?) {
        values[key] = value
    }

    override fun getString(key: String) = values[key] as String?

    override fun setString(key: String, value: String?) {
        values[key] = value
    }

    override fun setLong(key: String, value: Long?) {
        values[key] = value
    }

    override fun getLong(key: String) = values[key] as Long?

    override fun setStringSet(key: String, value: Set<String>) {
        values[key] = value
    }

    override fun getStringSet(key: String) = values[key] as Set<String>?

    override fun removeValue(key: String) {
        values.remove(key)
    }
}
