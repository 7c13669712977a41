/*
 * Dagger Factory typed to AuthLoginRepository; its get() throws NullPointerException instead of
 * returning an instance.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.core.repository.AuthLoginRepository
import dagger.internal.Factory

public class AuthApplicationModule_ProvideAuthLoginRepositoryFactory : Factory<AuthLoginRepository> {
  override fun get(): AuthLoginRepository {
    throw NullPointerException()
  }

  public companion object
}
