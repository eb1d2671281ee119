package com.seldanex.core.repository.repo

/**
 * BaseRepo locks on the condition object while reading these.
 */
interface RepoSyncEndCondition {

  fun isDone(): Boolean
  fun isSuccess(): Boolean
  fun isFail(): Boolean
}
