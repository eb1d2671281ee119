/*
 * Server environments, each with a numeric index; toString turns that index into a Korean display
 * label instead of the constant name.
 */
package com.seldanex.core.config

enum class UbServerType(val index: Int) {
  Live(0),
  Dev(1),
  Test(2);

  override fun toString(): String {
    // Index 0, and any index other than 1 or 2, falls through to the Live label.
    return when (index) {
      1 -> {
        "개발"
      }
      2 -> {
        "스테이징"
      }
      else -> {
        "운영"
      }
    }
  }
}
