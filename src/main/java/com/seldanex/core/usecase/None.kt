/*
 * Empty parameter type for use cases that take no input.
 */
package com.seldanex.core.usecase

class None: UsecaseParam
