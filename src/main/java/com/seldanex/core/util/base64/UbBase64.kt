/*
 * Declares a Base64 block; the string encode converts text to UTF-8 bytes and delegates to the
 * abstract byte encode.
 */
package com.seldanex.core.util.base64

import com.seldanex.core.block.UbBlock

interface UbBase64 : UbBlock {

    override val type: Class<UbBase64>
        get() = UbBase64::class.java

    fun encode(bytes: ByteArray): ByteArray

    fun encode(str: String): ByteArray {
        val bytes = str.toByteArray()
        return this.encode(bytes)
    }

    fun decode(str: String, isRSA: Boolean = false): ByteArray
}
