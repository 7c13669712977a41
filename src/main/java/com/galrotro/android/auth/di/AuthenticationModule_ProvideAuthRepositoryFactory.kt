/*
 * Implements Dagger's Factory contract for AuthenticationRepository through a single get()
 * override and an empty companion object.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.core.repository.AuthenticationRepository
import dagger.internal.Factory

class AuthenticationModule_ProvideAuthRepositoryFactory : Factory<AuthenticationRepository> {
  override fun `get`(): AuthenticationRepository = throw NullPointerException()

  companion object
}
