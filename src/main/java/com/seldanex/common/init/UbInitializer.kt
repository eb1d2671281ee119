/*
 * Block interface for an initializer that owns init options. Its default type and option type
 * report this interface and UbInitOption.
 */
package com.seldanex.common.init

import com.seldanex.core.block.UbBlock
import com.seldanex.core.block.option.UbOptionUser

interface UbInitializer: UbBlock, UbOptionUser<UbInitOption> {

    override val type: Class<UbInitializer>
        get() = UbInitializer::class.java

    override val optionType: Class<UbInitOption>
        get() = UbInitOption::class.java

    fun getOptions(): List<UbInitOption>

    fun initialize(success: () -> Unit, fail: (String?) -> Unit)
}
