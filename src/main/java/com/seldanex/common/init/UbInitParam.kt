/*
 * Use-case input that carries the list of initializers to run together.
 */
package com.seldanex.common.init

import com.seldanex.core.usecase.UsecaseParam

interface UbInitParam: UsecaseParam {

    val initializers: List<Initializer>
}
