/*
 * Option for UbDeviceDao that supplies an app hash string.
 */
package com.seldanex.core.repository.device

import com.seldanex.core.block.option.UbOption

interface UbDeviceOption : UbOption {

  fun appHash(): String
}
