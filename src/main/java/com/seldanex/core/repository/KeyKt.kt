/*
 * Shared string keys for stored user, device and transaction values; JvmName makes Java see them
 * as static members of KeyKt.
 */
@file:JvmName("KeyKt")

package com.seldanex.core.repository

const val KEY_USER_SERIAL = "serialNo"
const val KEY_PUSH_TOKEN = "pushToken"
const val KEY_USER_ID = "userId"
const val KEY_PHONE_NUMBER = "savedPhoneNumber"
const val KEY_UNIQUE_ID = "uuid"
const val KEY_ZERO_POINT_USERID = "z_userid"
const val KEY_CALPOS_DATA = "calposData"
const val KEY_CALPOS_LAST_SEQNO = "lastSeqNo"
const val KEY_LAST_SCAN_STOP_TIMESTAMP = "last_scan_stop_time"
const val KEY_TID = "tid"
const val KEY_SNO = "sno"
const val KEY_AMOUNT = "amount"
/**
 * These two are plain vals, not const, so Java reaches them through generated getters instead of
 * inlined constants.
 */
val KEY_PASS = "pass"
val KEY_TRY_COUNT = "lockCount"
