package com.seldanex

import com.seldanex.common.init.UbInitializer
import com.seldanex.common.init.UbInitializerImpl
import com.seldanex.core.Ubm
import com.seldanex.core.util.log.UbLogImpl
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals

class InitTest {

    private val ran = mutableListOf<String>()
    private val results = mutableListOf<String?>()

    @BeforeTest
    fun reset() {
        Ubm.unregisterAllBlocks()
        Ubm.registerBlock(UbLogImpl())
        Ubm.registerBlock(UbInitializerImpl())
    }

    private fun initialize() =
        Ubm.getBlock(UbInitializer::class.java).initialize({ results += "success" }, { results += it })

    @Test
    fun initializerRunsEveryOptionAndSucceedsOnce() {
        Ubm.registerBlock(publisher(initOption("a", ran), initOption("b", ran)))
        initialize()
        assertEquals(listOf("a", "b"), ran)
        assertEquals(listOf<String?>("success"), results)
    }

    @Test
    fun failurePassesTheOptionMessageOnce() {
        Ubm.registerBlock(publisher(initOption("a", ran, "no network"), initOption("b", ran, "no disk"), initOption("c", ran)))
        initialize()
        assertEquals(listOf("a", "b", "c"), ran)
        assertEquals(listOf<String?>("no network"), results)
    }
}
