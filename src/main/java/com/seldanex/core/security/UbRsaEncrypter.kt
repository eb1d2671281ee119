/*
 * Contract for RSA-encrypting bytes with a public key given as bytes, typed as a UbBlock.
 */
package com.seldanex.core.security

import com.seldanex.core.block.UbBlock

interface UbRsaEncrypter : UbBlock {

    override val type: Class<UbRsaEncrypter>
        get() = UbRsaEncrypter::class.java

    fun encrypt(data: ByteArray, publicKey: ByteArray): ByteArray
}
