/*
 * Extensions on String, Boolean, ByteArray and Char. The substring and masking helpers accept
 * their bounds in either order and clip them to the string's length instead of throwing on a short
 * string.
 */
@file:JvmName("UbUtilKt")

package com.seldanex.core.util

fun Boolean?.toYN(): String = if (this == true) "Y" else "N"
fun ByteArray.clear() = this.fill(0)

/**
 * "abcdef".takeString(4, 2) gives "cd", (3, 10) gives "def", and a start past the end gives "".
 */
fun String.takeString(start: Int, end: Int): String {
    val startIndex = minOf(start, end)
    val endIndex = maxOf(start, end)
    return if (this.length >= endIndex) {
        this.substring(startIndex, endIndex)
    }
    else if (this.length > startIndex) {
        this.substring(startIndex, this.length)
    }
    else {
        ""
    }
}

/**
 * "01012345678".masking(3, 7) gives "010****5678"; a range past the end masks through to the end.
 */
fun String.masking(start: Int, end: Int, mask: Char = '*'): String {
    val startIndex = minOf(start, end)
    val endIndex = maxOf(start, end)
    return if (this.length >= endIndex) {
        this.replaceRange(startIndex, endIndex, mask.repeat(endIndex - startIndex))
    }
    else if (this.length > startIndex) {
        this.replaceRange(startIndex, this.length, mask.repeat(this.length - startIndex))
    }
    else {
        this
    }
}

inline fun <R> String.runUnlessEmpty(block: (String) -> R) {
    if (this.isNotEmpty()) {
        block(this)
    }
}

fun Char.repeat(length: Int): CharSequence {
    val builder = StringBuilder()
    for (i in 0 until length) {
        builder.append(this)
    }
    return builder.toString()
}
