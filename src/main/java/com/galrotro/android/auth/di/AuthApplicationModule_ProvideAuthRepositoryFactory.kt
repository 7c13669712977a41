/*
 * Dagger Factory typed to AuthRepository; its get() throws NullPointerException instead of
 * returning an instance.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.core.repository.AuthRepository
import dagger.internal.Factory

public class AuthApplicationModule_ProvideAuthRepositoryFactory : Factory<AuthRepository> {
  override fun get(): AuthRepository {
    throw NullPointerException()
  }

  public companion object
}
