/*
 * Constants for storage key names, key prefixes and server type codes, visible to Java as
 * UbStorageDaoKt.
 */
@file:JvmName("UbStorageDaoKt")

package com.seldanex.core.repository.storage

const val KEY_LAST_SERVER_TYPE = "KEY_LAST_SERVER_TYPE"

const val TYPE_REAL_SERVER = 0
const val TYPE_DEV_SERVER = 1
const val TYPE_STAGING_SERVER = 2
const val TYPE_NOT_SELECTED = 3

const val SERIAL_PREFIX = "serial_"
const val APPTYPE_PREFIX = "A"
const val KET_LAST_APP_TYPE = "KET_LAST_APP_TYPE"
