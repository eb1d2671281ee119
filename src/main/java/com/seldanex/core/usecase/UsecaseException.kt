/*
 * UsecaseError whose message is the wrapped exception's localized message.
 */
package com.seldanex.core.usecase

class UsecaseException(val e: Exception): UsecaseError {

    override val errorMessage: String?
        get() = e.localizedMessage

}
