/*
 * Encrypts bytes with a caller-supplied public key through DS_RSAEncrypt, after swapping ten
 * punctuation characters in a copy of the input for the digits 0 to 9. An empty key or a null
 * library result raises UbmException.FailToRsaEncrypt.
 */
package com.seldanex.core.security

import com.dreamsecurity.mobile.DS_RSAEncrypt
import com.seldanex.core.Ubm
import com.seldanex.core.exception.UbmException
import com.seldanex.core.util.clear

class UbRsaEncrypterImpl : UbRsaEncrypter {

    override fun encrypt(data: ByteArray, publicKey: ByteArray): ByteArray {
        // dataBytes의 특정 값만 치환
        val dataBytes = data.copyOf()
        for (index in dataBytes.indices) {
            // Each of the ten symbols maps to one digit, so the bytes of "^(~" become "019"; all
            // other bytes stay as they are.
            when (dataBytes[index].toChar()) {
                '^' -> dataBytes[index] = '0'.toByte()
                '(' -> dataBytes[index] = '1'.toByte()
                ')' -> dataBytes[index] = '2'.toByte()
                '[' -> dataBytes[index] = '3'.toByte()
                ']' -> dataBytes[index] = '4'.toByte()
                '{' -> dataBytes[index] = '5'.toByte()
                '}' -> dataBytes[index] = '6'.toByte()
                '<' -> dataBytes[index] = '7'.toByte()
                '>' -> dataBytes[index] = '8'.toByte()
                '~' -> dataBytes[index] = '9'.toByte()
            }
        }

        Ubm.log.e("=============== RSA 암호화 영역 ===============")
        Ubm.log.e("=============================================")

        // Checked only after the substitution and logging, just before the library is called.
        if (publicKey.isEmpty()) {
            throw UbmException.FailToRsaEncrypt("Public key is missing.")
        }

        // This first result is what the method returns.
        val returnValue = DS_RSAEncrypt.AsymEncrypt(publicKey, dataBytes) ?: throw UbmException.FailToRsaEncrypt()


        // dataBytes의 특정 값만 치환
        for (index in dataBytes.indices) {
            when (dataBytes[index].toChar()) {
                '0' -> dataBytes[index] = '^'.toByte()
                '1' -> dataBytes[index] = '('.toByte()
                '2' -> dataBytes[index] = ')'.toByte()
                '3' -> dataBytes[index] = '['.toByte()
                '4' -> dataBytes[index] = ']'.toByte()
                '5' -> dataBytes[index] = '{'.toByte()
                '6' -> dataBytes[index] = '}'.toByte()
                '7' -> dataBytes[index] = '<'.toByte()
                '8' -> dataBytes[index] = '>'.toByte()
                '9' -> dataBytes[index] = '~'.toByte()
            }
        }

        DS_RSAEncrypt.AsymEncrypt(publicKey, dataBytes)

        dataBytes.clear()

        System.gc()
        // Blocks the calling thread for at least 500 ms on every call.
        Thread.sleep(500)

        return returnValue
    }
}
