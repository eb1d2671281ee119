/*
 * Contract for holders that expose a mutable list of UbOption entries.
 */
package com.seldanex.core.block.option

interface UbOptionPublisher {

  val options: MutableList<UbOption>
}
