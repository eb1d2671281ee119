/*
 * Shared helpers that join lists, read the clock and calendar fields, format the current time and
 * pretty-print JSON text. Every time value is read afresh on each access.
 */
package com.seldanex.core.util

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object UbUtil {

    /**
     * Copies the items in argument order into a new list; with no arguments the result is empty.
     */
    fun <T> merge(vararg lists: List<T>): List<T> {
        val totalList: MutableList<T> = mutableListOf<T>()
        for (list in lists) {
            for (item in list) {
                totalList.add(item)
            }
        }
        return totalList
    }

    val mSec: Long
        get() = System.currentTimeMillis()
    val nSec: Long
        get() = System.nanoTime()
    val year: Int
        get() = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Calendar months are zero-based, so January gives 0.
     */
    val month: Int
        get() = Calendar.getInstance().get(Calendar.MONTH)
    val date: Int
        get() = Calendar.getInstance().get(Calendar.DATE)
    val day: Int
        get() = Calendar.getInstance().get(Calendar.DATE)
    /**
     * The last six digits of the current epoch milliseconds, for example 1700000123456 gives
     * "123456".
     */
    val checkCode: String
        get() = mSec.toString().takeLast(6)
    val timeStamp: String
        get() = currentTime("HH:mm:ss")
    val fullDate: String
        get() = currentTime("yyyy-MM-dd HH:mm:ss")

    fun currentTime(format: String): String = SimpleDateFormat(format).format(Date())
    /**
     * Returns the input unchanged when it does not parse as JSON.
     */
    fun prettyJson(str: String): String {
        try {
            val resultGson = GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create().toJson(
                JsonParser.parseString(str))
            return resultGson ?: str
        } catch (e: Exception) {
            e.printStackTrace()
            return str
        } catch (t: Throwable) {
            return str
        }
    }

}
