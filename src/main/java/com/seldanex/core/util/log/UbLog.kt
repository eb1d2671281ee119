/*
 * Declares the logging block, registered and looked up under the UbLog type.
 */
package com.seldanex.core.util.log

import com.seldanex.core.block.UbBlock

interface UbLog : UbBlock {

    override val type: Class<UbLog>
        get() = UbLog::class.java

    fun v(msg: String)

    fun e(msg: String)

    fun printStackTrace(e: Exception)
}
