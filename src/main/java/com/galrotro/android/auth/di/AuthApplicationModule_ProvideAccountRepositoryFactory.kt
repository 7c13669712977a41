/*
 * Dagger Factory typed to AccountRepository; its get() throws NullPointerException instead of
 * returning an instance.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.core.repository.AccountRepository
import dagger.internal.Factory

public class AuthApplicationModule_ProvideAccountRepositoryFactory : Factory<AccountRepository> {
  override fun get(): AccountRepository {
    throw NullPointerException()
  }

  public companion object
}
