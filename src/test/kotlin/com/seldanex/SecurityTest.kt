/*
 * Tests RSA encryption against a fresh JDK key pair and the Base64 block's encoding, decoding and
 * rejection of bad input.
 */
package com.seldanex

import com.seldanex.core.Ubm
import com.seldanex.core.exception.UbmException
import com.seldanex.core.security.UbRsaEncrypterImpl
import com.seldanex.core.util.base64.UbBase64Impl
import com.seldanex.core.util.log.UbLogImpl
import java.security.KeyPairGenerator
import javax.crypto.Cipher
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class SecurityTest {

    @BeforeTest
    fun reset() {
        Ubm.unregisterAllBlocks()
        Ubm.registerBlock(UbLogImpl())
        Ubm.registerBlock(UbBase64Impl())
    }

    @Test
    fun rsaCiphertextOpensToTheMappedInput() {
        // A new 1024-bit pair is made each run; the private half decrypts the ciphertext with the
        // JDK to check it.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        val input = "pw^()[]{}<>~".toByteArray()
        val cipher = UbRsaEncrypterImpl().encrypt(input, keys.public.encoded)
        val plain = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }.doFinal(cipher)
        // The ten characters after "pw" come back as the digits 0 to 9 in order.
        assertEquals("pw0123456789", String(plain))
        // The caller's input array is left unchanged by encrypt.
        assertEquals("pw^()[]{}<>~", String(input))
    }

    @Test
    fun rsaFailsWithAnEmptyOrUnusableKey() {
        val error = assertFailsWith<UbmException.FailToRsaEncrypt> { UbRsaEncrypterImpl().encrypt("pw".toByteArray(), ByteArray(0)) }
        // The message ends in a newline.
        assertEquals("Fail to RSA encrypt. Public key is missing.\n", error.message)
        // A key that can't be parsed raises the same exception type.
        assertFailsWith<UbmException.FailToRsaEncrypt> { UbRsaEncrypterImpl().encrypt("pw".toByteArray(), byteArrayOf(1, 2, 3)) }
    }

    @Test
    fun base64EncodesAndDecodesBack() {
        // "hi" encodes to "aGk=", with one padding character.
        assertEquals("aGk=", String(Ubm.base64.encode("hi")))
        assertEquals("hi", String(Ubm.base64.decode("aGk=")))
    }

    @Test
    fun base64RejectsTextOutsideTheAlphabet() {
        // "$" is outside the Base64 alphabet.
        assertFailsWith<IllegalArgumentException> { Ubm.base64.decode("aG$=") }
    }
}
