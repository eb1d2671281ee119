/*
 * Defines a startup step that reports back through success or failure callbacks.
 */
package com.seldanex.common.init

interface Initializer {

    fun initialize(success: () -> Unit, fail: (String?) -> Unit)
}
