/*
 * Marker type for usecase errors raised by the authentication check.
 */
package com.seldanex.common.auth

import com.seldanex.core.usecase.UsecaseError

interface AuthCheckError : UsecaseError
