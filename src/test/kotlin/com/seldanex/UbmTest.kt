/*
 * Tests the block registry: lookup by type, replacement of a block of the same type, rejected and
 * missing types, and routing of published options. A publisher's options are delivered only to
 * blocks of the matching option type, whichever of the two is registered first. The publisher and
 * initOption helpers here are shared with InitTest.
 */
package com.seldanex

import com.seldanex.common.init.UbInitOption
import com.seldanex.common.init.UbInitializer
import com.seldanex.common.init.UbInitializerImpl
import com.seldanex.core.Ubm
import com.seldanex.core.block.UbBlock
import com.seldanex.core.block.option.UbOption
import com.seldanex.core.block.option.UbOptionPublisher
import com.seldanex.core.exception.UbmException
import com.seldanex.core.repository.device.StubUbDeviceDao
import com.seldanex.core.repository.device.UbDeviceOption
import com.seldanex.core.security.UbRsaEncrypter
import com.seldanex.core.util.base64.UbBase64
import com.seldanex.core.util.base64.UbBase64Impl
import com.seldanex.core.util.log.UbLogImpl
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertSame

/**
 * Gives publishers their own block type. The registry keeps one block per type, so a second
 * publisher registered in a test would replace the first.
 */
interface TestPublisher : UbBlock, UbOptionPublisher {
    override val type: Class<TestPublisher>
        get() = TestPublisher::class.java
}

/**
 * Copies the given options into the list the publisher exposes.
 */
fun publisher(vararg options: UbOption) = object : TestPublisher {
    override val options = options.toMutableList()
}

/**
 * Records its name, then succeeds or fails with the given message; a null failure means success.
 */
fun initOption(name: String, ran: MutableList<String>, failure: String? = null) = object : UbInitOption {
    override fun initialize(success: () -> Unit, fail: (String?) -> Unit) {
        ran += name
        if (failure == null) success() else fail(failure)
    }
}

class UbmTest {

    @BeforeTest
    fun reset() {
        Ubm.unregisterAllBlocks()
        Ubm.registerBlock(UbLogImpl())
    }

    @Test
    fun registeredBlocksAreFoundByTheirType() {
        val base64 = UbBase64Impl()
        Ubm.registerBlock(base64)
        // A block is found under the interface its type names, not under its own class.
        assertSame(base64, Ubm.getBlock(UbBase64::class.java))
        assertSame(base64, Ubm.base64)
        assertIs<UbLogImpl>(Ubm.log)
        // The expected list is not in registration order, since the logger was registered first.
        assertEquals("${UbBase64Impl::class.java.name}\n${UbLogImpl::class.java.name}", Ubm.getAllBlockLists())
    }

    @Test
    fun optionReachesInitializerWhicheverIsRegisteredFirst() {
        val option = initOption("a", mutableListOf())
        val before = UbInitializerImpl()
        Ubm.registerBlock(before)
        Ubm.registerBlock(publisher(option))
        val after = UbInitializerImpl()
        Ubm.registerBlock(after)
        // The option reaches an initializer registered before the publisher as well as one
        // registered after it.
        assertEquals(listOf<UbInitOption>(option), before.getOptions())
        assertEquals(listOf<UbInitOption>(option), after.getOptions())
    }

    @Test
    fun registryRules() {
        assertFailsWith<UbmException.WrongBlock> {
            // A block whose type is the bare UbBlock interface is rejected.
            Ubm.registerBlock(object : UbBlock { override val type = UbBlock::class.java })
        }
        // Looking up a type that was never registered throws rather than returning null.
        assertFailsWith<UbmException.NoSuchBlock> { Ubm.getBlock(UbRsaEncrypter::class.java) }
        val second = UbBase64Impl()
        Ubm.registerBlock(UbBase64Impl())
        Ubm.registerBlock(second)
        // Registering a second block of the same type replaces the first.
        assertSame(second, Ubm.base64)
    }

    @Test
    fun optionOfAnotherTypeIsNotDelivered() {
        val initOption = initOption("a", mutableListOf())
        val deviceOption = object : UbDeviceOption { override fun appHash() = "hash" }
        val initializer = UbInitializerImpl()
        val device = StubUbDeviceDao("010", "uid", "token", "SKT", "hash")
        Ubm.registerBlock(initializer)
        Ubm.registerBlock(device)
        Ubm.registerBlock(publisher(initOption, deviceOption))
        // Options are routed by type: the initializer gets only the init option.
        assertEquals(listOf<UbInitOption>(initOption), Ubm.getBlock(UbInitializer::class.java).getOptions())
        // The device option reaches the device block through its attachOption.
        assertEquals(listOf<UbDeviceOption>(deviceOption), device.options)
    }
}
