/*
 * Prints verbose messages to standard output and errors and stack traces to standard error.
 */
package com.seldanex.core.util.log

class UbLogImpl : UbLog {

    override fun v(msg: String) {
        println(msg)
    }

    override fun e(msg: String) {
        System.err.println(msg)
    }

    override fun printStackTrace(e: Exception) {
        // Throwable.printStackTrace() writes to standard error.
        e.printStackTrace()
    }
}
