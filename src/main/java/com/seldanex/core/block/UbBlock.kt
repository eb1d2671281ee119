/*
 * Base contract for blocks: each one reports its own interface class through type.
 */
package com.seldanex.core.block

interface UbBlock {

  val type: Class<out UbBlock>
}
