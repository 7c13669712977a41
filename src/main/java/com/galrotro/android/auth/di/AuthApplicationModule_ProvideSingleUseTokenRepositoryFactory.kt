/*
 * Dagger Factory typed to SingleUseTokenRepository; its get() throws NullPointerException instead
 * of returning an instance, with an empty companion.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.core.repository.SingleUseTokenRepository
import dagger.internal.Factory

public class AuthApplicationModule_ProvideSingleUseTokenRepositoryFactory : Factory<SingleUseTokenRepository> {
  override fun get(): SingleUseTokenRepository {
    throw NullPointerException()
  }

  public companion object
}
