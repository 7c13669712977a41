package com.galrotro.android.fenbenor.di

import com.galrotro.android.fenbenor.core.repository.FenbenorRepository

import dagger.internal.Factory

/**
 * Dagger factory for FenbenorRepository; every get() call throws NullPointerException.
 */
class FenbenorModule_BindFenbenorRepositoryFactory : Factory<FenbenorRepository> {
  override fun get(): FenbenorRepository = throw NullPointerException()

  companion object
}
