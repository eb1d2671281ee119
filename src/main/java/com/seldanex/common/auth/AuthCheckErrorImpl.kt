/*
 * Error whose message appends the given cause to a fixed re-authentication notice.
 */
package com.seldanex.common.auth

class AuthCheckErrorImpl(
        val cause: String
): AuthCheckError {
    override val errorMessage: String
        get() = "인증확인 실패. 재인증이 필요합니다. CAUSE : $cause"
}
