/*
 * Block option that can itself be run as an initializer step.
 */
package com.seldanex.common.init

import com.seldanex.core.block.option.UbOption

interface UbInitOption: UbOption, Initializer {

    override fun initialize(success: () -> Unit, fail: (String?) -> Unit)
}
