/*
 * The two module kinds an app configuration can report.
 */
package com.seldanex.core.config

enum class UbModuleType {
  Native,
  AppModule
}
