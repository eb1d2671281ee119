/*
 * Stand-in for the vendor's closed RSA library, which no registry serves: only the call that
 * UbRsaEncrypterImpl makes, done with the JDK's RSA.
 */
package com.dreamsecurity.mobile

import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object DS_RSAEncrypt {

    /**
     * Encrypts data with RSA/ECB/PKCS1Padding under an X.509 DER public key; null when the key or
     * the data can't be used.
     */
    @JvmStatic
    fun AsymEncrypt(publicKey: ByteArray, data: ByteArray): ByteArray? = try {
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(publicKey))
        Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, key) }.doFinal(data)
    } catch (e: java.security.GeneralSecurityException) {
        null
    }
}
