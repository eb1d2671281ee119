/*
 * Checks the byte, string, JSON and config helpers against fixed inputs, including reversed and
 * out-of-range bounds. Each assertion pins one exact output, so a change in padding, case or
 * clamping shows up here.
 */
package com.seldanex

import com.seldanex.core.config.UbServerType
import com.seldanex.core.repository.device.StubUbDeviceDao
import com.seldanex.core.util.UbUtil
import com.seldanex.core.util.bytes.UbByte
import com.seldanex.core.util.bytes.UbByte.isContains
import com.seldanex.core.util.masking
import com.seldanex.core.util.takeString
import com.seldanex.core.util.toYN
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

class HelpersTest {

    @Test
    fun byteHelpers() {
        // Each byte becomes two lowercase hex digits, -1 giving "ff"; passing true switches to
        // uppercase.
        assertEquals("00ff7f", String(UbByte.toHexBytes(byteArrayOf(0, -1, 0x7f))))
        assertEquals("00FF7F", String(UbByte.toHexBytes(byteArrayOf(0, -1, 0x7f), true)))
        // Works like String.format but returns bytes: 42 padded to "00042", "ab" left-justified to
        // 10 chars and "cd" right-justified to 10.
        assertEquals("00042|ab        |        cd|ef   ", String(UbByte.format("%05d|%-10s|%10s|%-5s", 42, "ab", "cd", "ef")))
        // Mixed-case hex is accepted: 4a is J and 4B is K.
        assertEquals("JK", UbByte.hexToString("4a4B"))
        assertTrue("hellllo".toByteArray().isContains("llo".toByteArray()))
        // The match must survive a failed partial match: "aab" starts at index 1 of "aaab".
        assertTrue("aaab".toByteArray().isContains("aab".toByteArray()))
        assertFalse("hello".toByteArray().isContains("lo!".toByteArray()))
        // An empty pattern counts as not contained.
        assertFalse("hello".toByteArray().isContains(ByteArray(0)))
    }

    @Test
    fun stringAndUtilHelpers() {
        assertEquals("cd", "abcdef".takeString(2, 4))
        // Characters from index 2 up to but not including 4 become "*".
        assertEquals("12**56", "123456".masking(2, 4))
        assertEquals("Y", true.toYN())
        assertEquals("N", null.toYN())
        assertEquals(listOf(1, 2, 3), UbUtil.merge(listOf(1), listOf(2, 3)))
        // Output is indented by two spaces and "<b>" stays unescaped.
        assertEquals("{\n  \"a\": \"<b>\"\n}", UbUtil.prettyJson("{\"a\":\"<b>\"}"))
    }

    @Test
    fun stringHelpersTakeReversedAndOverlongBounds() {
        // Reversed bounds are swapped, so (4, 2) acts as (2, 4).
        assertEquals("cd", "abcdef".takeString(4, 2))
        assertEquals("def", "abcdef".takeString(3, 10))
        assertEquals("", "abc".takeString(5, 8))
        // Bounds are swapped and clamped: (10, 2) masks indices 2 and 3 of "1234".
        assertEquals("12**", "1234".masking(10, 2))
        assertEquals("1234", "1234".masking(5, 8))
        // Text that can't be parsed as JSON comes back unchanged.
        assertEquals("{\"a\":", UbUtil.prettyJson("{\"a\":"))
    }

    @Test
    fun configLookups() {
        assertEquals(listOf("운영", "개발", "스테이징"), UbServerType.values().map { it.toString() })
        assertEquals("34", StubUbDeviceDao("010", "uid", "token", "LGU+", "hash").getVmTypeNumber())
        // The carrier lookup is case-sensitive: "LGU+" maps to "34", lowercase "skt" gives null.
        assertNull(StubUbDeviceDao("010", "uid", "token", "skt", "hash").getVmTypeNumber())
    }
}
