/*
 * Adapts a caught exception to RepoError by reporting its localized message, which can be null.
 */
package com.seldanex.core.repository.repo

class RepoException(val e: Exception) : RepoError {

  override fun getErrorMessage() = e.localizedMessage
}
