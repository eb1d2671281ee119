/*
 * Byte-level helpers that build text output as raw bytes rather than through String formatting.
 * Two nibble-indexed tables drive toHex and toHexBytes. format splits a pattern into literal
 * segments and %s/%d specs, pads each argument into a list of chunks, and mergeByteArray
 * concatenates those chunks into one array. The remaining helpers decode hex pairs to chars,
 * uppercase bytes in place and search for a byte subsequence.
 */
package com.seldanex.core.util.bytes

import java.nio.ByteBuffer

object UbByte {

    private val HEX_UPPER = arrayOf<Byte>(48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70)
    private val HEX_LOWER = arrayOf<Byte>(48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102)
    val ZERO = "0".toByteArray()
    val SPACE = " ".toByteArray()

    fun toHex(b: Byte, isUpper: Boolean = false): Pair<Byte, Byte> {
        // Maps the signed byte onto 0..255 so both digits can index the tables; -1 becomes 255,
        // giving digits 15 and 15.
        val unsignedByte = if (b < 0) b + 256 else b.toInt()
        return if (isUpper) HEX_UPPER[unsignedByte / 16] to HEX_UPPER[unsignedByte % 16]
        else HEX_LOWER[unsignedByte / 16] to HEX_LOWER[unsignedByte % 16]
    }

    fun toHexBytes(bytes: ByteArray, isUpper: Boolean = false): ByteArray {
        // Two output bytes per input byte, high nibble first.
        val hexBytes = ByteArray(bytes.size * 2)
        bytes.forEachIndexed { idx, byte ->
            val byteHex = toHex(byte, isUpper)
            hexBytes[idx * 2] = byteHex.first
            hexBytes[idx * 2 + 1] = byteHex.second
        }
        return hexBytes
    }

    fun format(format: String, vararg args: Any): ByteArray {
        val buffer = ArrayList<ByteArray>()

        val regex = "([%][-]*[0-9]*)+[s,d]".toRegex()
        // split yields the literal segments and findAll yields the specs in the same order, so
        // segment i is followed by spec i, which consumes args[i].
        val notChange = format.split(regex)
        val formatters = regex.findAll(format).toList()

        notChange.forEachIndexed { idx, str ->
            buffer += str.toByteArray()
            if (idx < formatters.size) {
                val formatter = formatters[idx].value

                // When there are fewer args than specs, each extra spec is copied out as literal
                // text.
                if (idx < args.size) {
                    val arg = args[idx]
                    val toPut = if (arg is ByteArray) arg
                    else arg.toString().toByteArray()
                    // Index 1 is the char right after '%', so "%-5s" left-aligns.
                    val isLeftOriented = formatter.substring(1, 2) == "-"
                    // '0' pads only as the flag right after '%' and any '-'; space otherwise
                    val toFill =
                        Regex("[^%,^1-9,^\\-,^d,^s]").find(formatter.trimStart('%', '-').take(1))?.value?.let {
                            when (it) {
                                "0" -> ZERO
                                else -> it.toByteArray()
                            }
                        } ?: SPACE
                    var formatterSize = 0

                    try {
                        // The width keeps every digit of the spec: "%05d" gives 5, while "%s"
                        // leaves an empty string whose parse fails.
                        formatterSize =
                            formatter
                                .replace("[^0-9]".toRegex(), "")
                                .toInt()
                    } catch (e: NumberFormatException) {
                        // no width given: no padding
                    }
                    // The fill count is never negative: width 5 with arg "42" gives 3 fills, and a
                    // longer arg is written whole.
                    val textSize = (formatterSize - toPut.size).let { if (it < 0) 0 else it }
                    if (isLeftOriented) {
                        buffer += toPut
                        repeat(textSize) { buffer += toFill }
                    } else {
                        repeat(textSize) { buffer += toFill }
                        buffer += toPut
                    }
                } else buffer += formatter.toByteArray()
            }
        }
        return mergeByteArray(buffer.toTypedArray())
    }

    fun mergeByteArray(bytes: Array<ByteArray>): ByteArray {
        // Preallocates the summed length so the sequential puts fill the array exactly.
        val total = ByteArray(bytes.sumBy { it.size })
        val buffer = ByteBuffer.wrap(total)
        bytes.forEach { byteArray -> buffer.put(byteArray) }
        return buffer.array()
    }

    fun hexToString(hex: String): String {
        val buffer = CharArray(hex.length / 2)

        // Each digit pair forms one char code, e.g. "1f" gives 1*16+15 = 31; an odd length makes
        // hex[i + 1] run past the end.
        for (i in 0..hex.lastIndex step 2) {
            val c = hex[i].hexToDec() * 16 + hex[i + 1].hexToDec()
            buffer[i / 2] = c.toChar()
        }
        return String(buffer)
    }

    /**
     * Expects a valid hex digit in either case; 'F' and 'f' both give 15.
     */
    private fun Char.hexToDec(): Int = when {
        this <= '9' -> this - '0'
        this <= 'Z' -> this - 'A' + 10
        else -> this - 'a' + 10
    }

    fun toUpperCase(bytes: ByteArray): ByteArray {
        // Changes the given array in place and returns that same array; only bytes in 0x61..0x7a
        // are touched.
        bytes.forEachIndexed { idx, byte ->
            if (byte.toInt() in 0x61..0x7a) {
                bytes[idx] = bytes[idx].toChar().toUpperCase().toByte()
            }
        }
        return bytes
    }

    /**
     * Reports whether the argument occurs as a contiguous run inside the receiver; an empty
     * argument always gives false.
     */
    fun ByteArray.isContains(bytes: ByteArray): Boolean {
        if (bytes.isEmpty()) return false

        // A list iterator is needed because a failed partial match must step back with previous().
        val iterator = this.asList().listIterator()
        var targetIterator = bytes.iterator()
        var matchOffset = 0

        while (iterator.hasNext()) {
            val nextByte = iterator.next()
            var targetByte = targetIterator.next()

            if (nextByte == targetByte) {
                ++matchOffset
            } else if (matchOffset > 0) {
                // restart matching from the first target byte
                // at the byte after the one where the partial match began.
                repeat(matchOffset) { iterator.previous() }
                matchOffset = 0
                targetIterator = bytes.iterator()
                if (targetIterator.hasNext()) {
                    targetByte = targetIterator.next()
                    // Example: for receiver a,a,b and argument a,b, the second a fails against b,
                    // the cursor steps back one, that a is re-read as a fresh first match, and b
                    // then completes the match.
                    if (iterator.next() == targetByte) {
                        ++matchOffset
                    } else {
                        targetIterator = bytes.iterator()
                    }
                }
            } else {
                targetIterator = bytes.iterator()
            }
            if (matchOffset == bytes.size)
                return true
            if (!targetIterator.hasNext())
                return false
        }
        return false
    }
}
