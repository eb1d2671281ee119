/*
 * Generic repository contract whose get, set and delete report results through success and fail
 * callbacks; marker interfaces type each request and result.
 */
package com.seldanex.core.repository.repo

interface Repo<G: Repo.ToGet, S: Repo.ToSet, D: Repo.ToDelete, R: Repo.ToReturn> {

  fun get(toGet: G, success: (R) -> Unit, fail: (RepoError) -> Unit)
  fun set(toSet: S, success: () -> Unit, fail: (RepoError) -> Unit)
  fun delete(toDelete: D, success: () -> Unit, fail: (RepoError) -> Unit)

  interface ToGet
  interface ToSet
  interface ToDelete
  interface ToReturn
}
