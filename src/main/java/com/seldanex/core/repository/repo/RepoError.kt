/*
 * Error given to repository fail callbacks; its message may be null.
 */
package com.seldanex.core.repository.repo

interface RepoError {

  fun getErrorMessage(): String?
}
