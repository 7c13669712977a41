/*
 * Implements Dagger's Factory contract for TwoFactorVerificationRepository; get() throws
 * NullPointerException on every call, and the companion object is empty.
 */
package com.galrotro.twofactor.di.verification

import com.galrotro.twofactor.core.repository.TwoFactorVerificationRepository
import dagger.internal.Factory

public class TwoFactorVerificationApplicationBindingModule_ProvideTwoFactorVerificationRepositoryFactory : Factory<TwoFactorVerificationRepository> {
  public override fun get(): TwoFactorVerificationRepository =
      throw NullPointerException()

  public companion object
}
