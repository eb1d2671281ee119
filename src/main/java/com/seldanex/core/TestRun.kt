package com.seldanex.core

/**
 * Empty entry point; running it does nothing and ignores args.
 */
fun main(args: Array<String>) {
}
