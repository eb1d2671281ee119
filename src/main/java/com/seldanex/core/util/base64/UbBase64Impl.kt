/*
 * Backs the block with java.util.Base64's basic encoder and decoder; decode throws
 * IllegalArgumentException on invalid input.
 */
package com.seldanex.core.util.base64

import java.util.Base64

class UbBase64Impl : UbBase64 {

    override fun encode(bytes: ByteArray): ByteArray {
        return Base64.getEncoder().encode(bytes)
    }

    override fun decode(str: String, isRSA: Boolean): ByteArray {
        return Base64.getDecoder().decode(str)
    }
}
