/*
 * Read-only application configuration block covering identity, module, build and server types,
 * splash and permission settings, plus a URL lookup by page.
 */
package com.seldanex.core.config

import com.seldanex.core.block.UbBlock

import java.util.ArrayList

interface UbAppConfig : UbBlock {

  /**
   * Default getter returns the interface itself, so every implementation reports UbAppConfig
   * rather than its concrete class unless it overrides this.
   */
  override val type: Class<UbAppConfig>
    get() = UbAppConfig::class.java

  val appType: String

  val moduleType: UbModuleType

  val domain: String

  val packageName: String

  val version: String

  val buildType: UbBuildType

  val serverType: UbServerType

  val usingUbSplash: Boolean

  val essentialPermissions: ArrayList<String>

  val statusbarMainColor: String

  val usingStagingServer: Boolean

  fun getUrlName(urlPage: String): String
}
