/*
 * Gathers attached init options and runs them all through UbInitializeUseCase. Any failure is
 * logged before its message is forwarded.
 */
package com.seldanex.common.init

import com.seldanex.core.Ubm

class UbInitializerImpl: UbInitializer {

    /**
     * Mutable store for options, shared by attachOption and initialize.
     */
    private val options = ArrayList<UbInitOption>()

    override val type: Class<UbInitializer>
        get() = UbInitializer::class.java

    override val optionType: Class<UbInitOption>
        get() = UbInitOption::class.java

    override fun attachOption(option: UbInitOption) {
        getOptions().add(option)
    }

    override fun getOptions(): ArrayList<UbInitOption> {
        return options
    }

    override fun initialize(success: () -> Unit, fail: (String?) -> Unit) {

        UbInitializeUseCase().initialize(
            object: UbInitParam{
                // The getter returns the live options list, not a copy, so later additions are
                // visible.
                override val initializers: ArrayList<UbInitOption>
                    get() = getOptions()
            },
            {success()},
            {
                Ubm.log.e("Fail to initialize -> ${it.errorMessage}")
                fail(it.errorMessage)
            }
        )
    }
}
