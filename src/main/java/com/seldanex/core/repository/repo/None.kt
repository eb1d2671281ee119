/*
 * Placeholder that fits any of the four Repo type parameters, as BaseRepo's none does.
 */
package com.seldanex.core.repository.repo

class None:
  Repo.ToGet,
  Repo.ToSet,
  Repo.ToDelete,
  Repo.ToReturn
