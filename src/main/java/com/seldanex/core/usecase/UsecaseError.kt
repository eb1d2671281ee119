/*
 * Error passed to fail callbacks, carrying only an optional message.
 */
package com.seldanex.core.usecase

interface UsecaseError {

    val errorMessage: String?

}
