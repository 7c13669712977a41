/*
 * Implements Dagger's Factory contract for ExchangeCurrentUsableTwoFactorVerificationCodeLogic;
 * get() throws NullPointerException on every call, and the companion object is empty.
 */
package com.galrotro.twofactor.di.verification

import com.galrotro.twofactor.core.logic.ExchangeCurrentUsableTwoFactorVerificationCodeLogic
import dagger.internal.Factory

public class TwoFactorVerificationBindingModule_Companion_ProvideExchangeCurrentUsableTwoFactorVerificationCodeLogicFactory :
    Factory<ExchangeCurrentUsableTwoFactorVerificationCodeLogic> {
  public override fun get(): ExchangeCurrentUsableTwoFactorVerificationCodeLogic =
      throw NullPointerException()

  public companion object
}
