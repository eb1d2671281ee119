/*
 * The two build variants an app configuration can declare.
 */
package com.seldanex.core.config

enum class UbBuildType {
  Release,
  Debug;
}
