/*
 * Stub UbStorageDao that stores nothing: setters and removeValue do nothing, and getters return
 * fixed values of 0, an empty string or an empty set whatever the key.
 */
package com.seldanex.core.repository.storage

class SampleUbStorageDaoImpl : UbStorageDao {

    override fun getInt(key: String): Int {
        return 0
    }

    /**
     * Returns 0 even when defaultValue is something else.
     */
    override fun getInt(key: String, defaultValue: Int): Int {
        return 0
    }

    override fun setInt(key: String, value: Int?) {
    }

    override fun getString(key: String): String {
        return ""
    }

    override fun setString(key: String, value: String?) {
    }

    override fun setLong(key: String, value: Long?) {
    }

    override fun getLong(key: String): Long {
       return 0
    }

    override fun setStringSet(key: String, value: Set<String>) {
    }

    override fun getStringSet(key: String): Set<String>? {
        return mutableSetOf()
    }

    override fun removeValue(key: String) {
    }
}
