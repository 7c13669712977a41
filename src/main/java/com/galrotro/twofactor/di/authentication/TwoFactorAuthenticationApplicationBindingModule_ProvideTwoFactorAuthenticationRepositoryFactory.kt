/*
 * Implements Dagger's Factory contract for TwoFactorAuthenticationRepository, but its get() throws
 * NullPointerException on every call rather than returning an instance.
 */
package com.galrotro.twofactor.di.authentication

import com.galrotro.twofactor.core.repository.TwoFactorAuthenticationRepository
import dagger.internal.Factory

public class TwoFactorAuthenticationApplicationBindingModule_ProvideTwoFactorAuthenticationRepositoryFactory : Factory<TwoFactorAuthenticationRepository> {
  public override fun get(): TwoFactorAuthenticationRepository = throw NullPointerException()

  public companion object
}
