/*
 * Wires up the library by registering log, base64, RSA, initializer, stub device, stub storage and
 * an option-publishing example block in Ubm. It then runs initialization, saves auth info, checks
 * authentication and RSA-encrypts a text, printing each result. Every getBlock call depends on the
 * registrations coming first, since Ubm throws NoSuchBlock for an unregistered type.
 */
package com.seldanex.core

import com.seldanex.common.auth.AuthCheckDeviceRepoImpl
import com.seldanex.common.auth.AuthCheckUseCaseImpl
import com.seldanex.common.auth.SavedAuthInfoRepo
import com.seldanex.common.auth.SavedAuthInfoRepoImpl
import com.seldanex.common.init.UbInitOption
import com.seldanex.common.init.UbInitializer
import com.seldanex.common.init.UbInitializerImpl
import com.seldanex.core.block.UbBlock
import com.seldanex.core.block.option.UbOption
import com.seldanex.core.block.option.UbOptionPublisher
import com.seldanex.core.repository.device.StubUbDeviceDao
import com.seldanex.core.repository.device.UbDeviceDao
import com.seldanex.core.repository.storage.StubUbStorageDao
import com.seldanex.core.repository.storage.UbStorageDao
import com.seldanex.core.security.UbRsaEncrypter
import com.seldanex.core.security.UbRsaEncrypterImpl
import com.seldanex.core.util.base64.UbBase64Impl
import com.seldanex.core.util.log.UbLogImpl
import java.security.KeyPairGenerator

/**
 * Example of the library's calls. args[0]: the phone number the device reports (the saved one by
 * default), args[1]: the text to encrypt.
 */
fun main(args: Array<String>) {
    val savedPhone = "01012345678"
    Ubm.registerBlock(UbLogImpl())
    Ubm.registerBlock(UbBase64Impl())
    Ubm.registerBlock(UbRsaEncrypterImpl())
    Ubm.registerBlock(UbInitializerImpl())
    // A number passed as args[0] that differs from savedPhone makes the device report a phone
    // other than the one saved below.
    Ubm.registerBlock(StubUbDeviceDao(args.getOrElse(0) { savedPhone }, "device-0001", "push-token", "SKT", "app-hash"))
    Ubm.registerBlock(StubUbStorageDao())
    // Registered last, so Ubm hands its two options to the already registered option users whose
    // option type they match.
    Ubm.registerBlock(object : ExampleBlock {
        override val options = mutableListOf<UbOption>(printingOption("first"), printingOption("second"))
    })

    Ubm.getBlock(UbInitializer::class.java).initialize({ println("init: success") }, { println("init: fail -> $it") })

    val storage = Ubm.getBlock(UbStorageDao::class.java)
    // The auth check below builds its repo over this same storage block, so it reads what is saved
    // here.
    SavedAuthInfoRepoImpl(storage).saveAuthInfo(object : SavedAuthInfoRepo.ToSet {
        override val serial = "serial_0001"
        override val phoneNumber = savedPhone
        override val uniqueId = "device-0001"
        override val pushToken = "push-token"
    }, { println("auth info saved") }, { println("save: fail -> ${it.getErrorMessage()}") })

    AuthCheckUseCaseImpl(SavedAuthInfoRepoImpl(storage), AuthCheckDeviceRepoImpl(Ubm.getBlock(UbDeviceDao::class.java)))
        .isUserAuthenticated({ println("auth: success, serial ${it.serialNumber}") }, { println("auth: fail -> ${it.errorMessage}") })

    // A fresh 2048-bit key pair each run; the encrypter gets the X.509-encoded public key bytes.
    val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    val cipher = Ubm.getBlock(UbRsaEncrypter::class.java).encrypt(args.getOrElse(1) { "hello(ubm)" }.toByteArray(), keyPair.public.encoded)
    println("rsa: ${String(Ubm.base64.encode(cipher))}")
}

private interface ExampleBlock : UbBlock, UbOptionPublisher {
    /**
     * Ubm keys blocks by type and rejects UbBlock itself, so the example needs its own interface
     * as the key.
     */
    override val type: Class<ExampleBlock>
        get() = ExampleBlock::class.java
}

private fun printingOption(name: String) = object : UbInitOption {
    override fun initialize(success: () -> Unit, fail: (String?) -> Unit) {
        println("init option: $name")
        success()
    }
}
