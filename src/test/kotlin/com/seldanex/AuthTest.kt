/*
 * Tests saving, reading and deleting the stored auth info, and the auth check that compares it
 * with what the device reports. Every helper builds its repositories over the same in-memory
 * storage, so a save in a test is seen by later reads and checks in that test. Callbacks append
 * text to a string, which shows both which callback ran and how often.
 */
package com.seldanex

import com.seldanex.common.auth.AuthCheckDeviceRepoImpl
import com.seldanex.common.auth.AuthCheckUseCaseImpl
import com.seldanex.common.auth.SavedAuthInfoRepo
import com.seldanex.common.auth.SavedAuthInfoRepoImpl
import com.seldanex.core.Ubm
import com.seldanex.core.repository.device.StubUbDeviceDao
import com.seldanex.core.repository.repo.None
import com.seldanex.core.repository.storage.StubUbStorageDao
import com.seldanex.core.util.log.UbLogImpl
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class AuthTest {

    private val storage = StubUbStorageDao()
    /**
     * Prefix of every error message the auth check produced in these tests; the cause follows
     * after the colon.
     */
    private val failed = "인증확인 실패. 재인증이 필요합니다. CAUSE :"

    @BeforeTest
    fun reset() {
        // The block registry is global, so it is cleared before each test and the logger
        // registered again for code that looks it up.
        Ubm.unregisterAllBlocks()
        Ubm.registerBlock(UbLogImpl())
    }

    /**
     * The failure callback throws, so a failed save fails the test instead of passing unseen.
     */
    private fun save() = SavedAuthInfoRepoImpl(storage).saveAuthInfo(object : SavedAuthInfoRepo.ToSet {
        override val serial = "serial_1"
        override val phoneNumber = "01012345678"
        override val uniqueId = "uid"
        override val pushToken = "token"
    }, {}, { throw AssertionError(it.getErrorMessage()) })

    private fun read(repo: SavedAuthInfoRepo = SavedAuthInfoRepoImpl(storage)): String {
        var out = ""
        // Each answer ends in ";", so one callback gives one entry and no callback at all gives
        // "".
        repo.getSavedAuthInfo({ out += "${it.serial} ${it.phoneNumber} ${it.uniqueId};" }, { out += "${it.getErrorMessage()};" })
        return out
    }

    /**
     * A null phone makes the device stub throw when the phone number is asked for, like a device
     * that can't report it.
     */
    private fun check(phone: String? = "01012345678"): String {
        var out = ""
        AuthCheckUseCaseImpl(SavedAuthInfoRepoImpl(storage), AuthCheckDeviceRepoImpl(StubUbDeviceDao(phone, "uid", "token", "SKT", "hash")))
            .isUserAuthenticated({ out += "ok ${it.serialNumber};" }, { out += "${it.errorMessage};" })
        return out
    }

    @Test
    fun savedAuthInfoIsSavedReadAndDeleted() {
        save()
        assertEquals("serial_1 01012345678 uid;", read())
        assertEquals("token", storage.pushToken)
        SavedAuthInfoRepoImpl(storage).deleteAuthInfo({}, { throw AssertionError(it.getErrorMessage()) })
        // After deletion the read fails and the message shows an empty serial number.
        assertEquals("Fail to get device infoToSet -> SerialNumber : ;", read())
        // Deleting also clears the saved push token.
        assertNull(storage.pushToken)
    }

    @Test
    fun authCheckSucceedsWhenSavedInfoMatchesTheDevice() {
        save()
        assertEquals("ok serial_1;", check())
    }

    @Test
    fun authCheckFailsOnMissingInfoChangedOrSilentDevice() {
        // With nothing saved, the check fails for lack of a serial number before any device
        // comparison.
        assertEquals("$failed Fail to get serial number;", check())
        save()
        // The saved phone number differs from the one the device now reports.
        assertEquals("$failed Device infoToSet has changed.;", check("01099999999"))
        assertEquals("$failed Fail to get deviceInfo;", check(null))
    }

    @Test
    fun deviceRepoRefusesSetAndDelete() {
        // The device repository is read-only, and both errors name its class.
        val repo = AuthCheckDeviceRepoImpl(StubUbDeviceDao("010", "uid", "token", "SKT", "hash"))
        val errors = mutableListOf<String?>()
        repo.set(None(), {}, { errors += it.getErrorMessage() })
        repo.delete(None(), {}, { errors += it.getErrorMessage() })
        assertEquals(listOf<String?>(
            "${AuthCheckDeviceRepoImpl::class.java.name} is not a settable repository.",
            "${AuthCheckDeviceRepoImpl::class.java.name} is not a deletable repository."), errors)
    }

    @Test
    fun repoInstanceAnswersOnlyOnce() {
        save()
        val repo = SavedAuthInfoRepoImpl(storage)
        assertEquals("serial_1 01012345678 uid;", read(repo))
        // A second read on the same repository instance gets no callback, so the result stays "".
        assertEquals("", read(repo))
    }
}
