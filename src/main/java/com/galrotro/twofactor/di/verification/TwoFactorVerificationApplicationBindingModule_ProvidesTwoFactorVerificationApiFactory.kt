/*
 * Implements Dagger's Factory for TwoFactorVerificationApi; get() throws NullPointerException on
 * every call instead of returning one.
 */
package com.galrotro.twofactor.di.verification

import com.galrotro.twofactor.data.api.TwoFactorVerificationApi
import dagger.internal.Factory

public class TwoFactorVerificationApplicationBindingModule_ProvidesTwoFactorVerificationApiFactory : Factory<TwoFactorVerificationApi> {
  public override fun get(): TwoFactorVerificationApi =
      throw NullPointerException()

  public companion object
}
