/*
 * Wraps each Repo operation so its callbacks pass two gates: the shared syncCondition and an
 * optional run-once flag. Any exception thrown by the abstract three-argument method becomes a
 * RepoException failure. The default condition reports done, success and fail as true, so both
 * callbacks pass until a subclass replaces it.
 */
package com.seldanex.core.repository.repo

import com.seldanex.core.Ubm

abstract class BaseRepo<G: Repo.ToGet, S: Repo.ToSet, D: Repo.ToDelete, R: Repo.ToReturn> : Repo<G, S, D, R> {

  protected val none = None()

  private var isFirstTime = true
  protected var syncCondition: RepoSyncEndCondition = object : RepoSyncEndCondition {
    override fun isDone() = true
    override fun isSuccess() = true
    override fun isFail() = true
  }

  /**
   * Success passes only if the condition reports success; the && short-circuits, so a rejected
   * result never consumes the run-once flag. Once the flag is used, later gated results from get,
   * set or delete on this instance are dropped.
   */
  fun get(toGet: G, success: (R) -> Unit, fail: (RepoError) -> Unit, runIfOnlyOnce: Boolean) {
    try {
      get(
        toGet = toGet,
        success = { if (checkSuccess(syncCondition) && runIfOnlyOnce(runIfOnlyOnce)) success(it) },
        fail = { if (checkFail(syncCondition) && runIfOnlyOnce(runIfOnlyOnce)) fail(it) }
      )
    } catch (e: Exception) {
      Ubm.log.printStackTrace(e)
      fail(RepoException(e))
    }
  }

  fun set(toSet: S, success: () -> Unit, fail: (RepoError) -> Unit, runIfOnlyOnce: Boolean) {
    try {
      set(
        toSet = toSet,
        success = { if (checkSuccess(syncCondition) && runIfOnlyOnce(runIfOnlyOnce)) success() },
        fail = { if (checkFail(syncCondition) && runIfOnlyOnce(runIfOnlyOnce)) fail(it) }
      )
    } catch (e: Exception) {
      Ubm.log.printStackTrace(e)
      fail(RepoException(e))
    }
  }

  fun delete(toDelete: D, success: () -> Unit, fail: (RepoError) -> Unit, runIfOnlyOnce: Boolean) {
    try {
      delete(
        toDelete = toDelete,
        success = { if (checkSuccess(syncCondition) && runIfOnlyOnce(runIfOnlyOnce)) success() },
        fail = { if (checkFail(syncCondition) && runIfOnlyOnce(runIfOnlyOnce)) fail(it) }
      )
    } catch (e: Exception) {
      fail(RepoException(e))
    }
  }

  /**
   * With use false every call returns true; otherwise only the first call on this instance returns
   * true, and the flag never resets.
   */
  private fun runIfOnlyOnce(use: Boolean): Boolean {
    if (!use) return true
    synchronized(isFirstTime) {
      if (isFirstTime) {
        isFirstTime = false
        return true
      } else {
        return false
      }
    }
  }

  private fun checkDone(condition: RepoSyncEndCondition): Boolean {
    synchronized(condition) {
      return condition.isDone()
    }
  }

  private fun checkSuccess(condition: RepoSyncEndCondition): Boolean {
    synchronized(condition) {
      return condition.isSuccess()
    }
  }

  private fun checkFail(condition: RepoSyncEndCondition): Boolean {
    synchronized(condition) {
      return condition.isFail()
    }
  }

  /**
   * Does nothing until the condition reports done, then runs doneSuccess if it also reports
   * success, otherwise doneFail.
   */
  protected fun done(doneSuccess: () -> Unit, doneFail: () -> Unit) {
    if (syncCondition.isDone()) {
      if (checkSuccess(syncCondition)) doneSuccess()
      else doneFail()
    }
  }
}
