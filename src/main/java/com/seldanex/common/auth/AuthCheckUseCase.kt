/*
 * Contract for the authentication check: no input, yields an AuthCheckResult.
 */
package com.seldanex.common.auth

import com.seldanex.core.usecase.None
import com.seldanex.core.usecase.Usecase

interface AuthCheckUseCase : Usecase<None, AuthCheckResult>
