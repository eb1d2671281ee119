/*
 * Stand-in for the phone the app runs on: it reports the values given to its constructor, and a
 * value given as null fails as a phone that can't report it.
 */
package com.seldanex.core.repository.device

import com.seldanex.core.exception.UbmException

class StubUbDeviceDao(
  private val phone: String?,
  private val uniqueId: String?,
  private val token: String?,
  private val carrier: String?,
  private val hash: String?
) : UbDeviceDao {

  val options = ArrayList<UbDeviceOption>()

  override val phoneNumber: String get() = report(phone, "PhoneNumber")
  override val deviceUniqueId: String get() = report(uniqueId, "UniqueId")
  override val pushToken: String get() = report(token, "PushToken")
  override val vmType: String get() = report(carrier, "VmType")
  override val appHash: String get() = report(hash, "AppHash")

  override fun attachOption(option: UbDeviceOption) {
    options.add(option)
  }

  private fun report(value: String?, info: String) = value ?: throw UbmException.FailToGetDeviceInfo(info)
}
