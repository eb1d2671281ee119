package com.seldanex.common.init

import com.seldanex.core.block.UbBlock
import com.seldanex.core.block.option.UbOptionUser

interface UbInitializer: UbBlock, UbOptionUser<UbInitOption> {

    /**
     * UbInitializerImpl overrides both of these with identical values.
     */
    override fun getType(): Class<UbInitializer> {
        return UbInitializer::class.java
    }

    override fun getOptionType(): Class<UbInitOption> {
        return UbInitOption::class.java
    }

    fun getOptions(): List<UbInitOption>

    fun initialize(success: () -> Unit, fail: (String?) -> Unit)
}
