/*
 * Implements Dagger's Factory contract for RequestTwoFactorVerificationCodeLogic; get() throws
 * NullPointerException on every call, with an empty companion.
 */
package com.galrotro.twofactor.di.verification

import com.galrotro.twofactor.core.logic.RequestTwoFactorVerificationCodeLogic
import dagger.internal.Factory

public class TwoFactorVerificationBindingModule_Companion_ProvideRequestFactorVerificationCodeLogicFactory :
    Factory<RequestTwoFactorVerificationCodeLogic> {
  public override fun get(): RequestTwoFactorVerificationCodeLogic =
      throw NullPointerException()

  public companion object
}
