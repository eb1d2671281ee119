/*
 * Contract for consumers that declare one option class through optionType and receive instances of
 * it through attachOption.
 */
package com.seldanex.core.block.option

interface UbOptionUser<T: UbOption> {

  val optionType: Class<T>

  fun attachOption(option: T)
}
