/*
 * Implements Dagger's Factory for TwoFactorAuthenticationApi with module-internal visibility;
 * get() throws NullPointerException on every call.
 */
package com.galrotro.twofactor.di.authentication

import com.galrotro.twofactor.data.api.TwoFactorAuthenticationApi
import dagger.internal.Factory

internal class TwoFactorAuthenticationApplicationBindingModule_ProvidesTwoFactorAuthenticationApiFactory : Factory<TwoFactorAuthenticationApi> {
  public override fun get(): TwoFactorAuthenticationApi = throw NullPointerException()

  public companion object
}
