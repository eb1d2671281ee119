package com.seldanex.core.repository.device

import com.seldanex.core.block.UbBlock
import com.seldanex.core.block.option.UbOptionUser

/**
 * Supplies type and optionType, so implementations only provide the device values.
 */
interface UbDeviceDao : UbBlock, UbOptionUser<UbDeviceOption> {

  override val type: Class<UbDeviceDao>
    get() = UbDeviceDao::class.java

  override val optionType: Class<UbDeviceOption>
    get() = UbDeviceOption::class.java

  val appHash: String

  /** 단말기 전화번호 */
  val phoneNumber: String

  /** 단말기 PUSH Token */
  val pushToken: String

  /** 단말기 고유 값 */
  val deviceUniqueId: String

  /** 단말기 통신사 */
  val vmType: String

  /** 단말기 통신사 번호 */
  fun getVmTypeNumber(): String? {
    // Null when vmType is not an exact key of vmMap, including case differences.
    return vmMap[vmType]
  }
}
