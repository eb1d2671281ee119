/*
 * Empty result type that marks a successful initialization with nothing to return.
 */
package com.seldanex.common.init

import com.seldanex.core.usecase.UsecaseResult

class None: UsecaseResult
