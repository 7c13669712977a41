/*
 * Implements Dagger's Factory contract for ExchangeTwoFactorVerificationCodeLogic; get() throws
 * NullPointerException on every call, and the companion object is empty.
 */
package com.galrotro.twofactor.di.verification

import com.galrotro.twofactor.core.logic.ExchangeTwoFactorVerificationCodeLogic
import dagger.internal.Factory

public class TwoFactorVerificationBindingModule_Companion_ProvideExchangeTwoFactorVerificationCodeLogicFactory :
    Factory<ExchangeTwoFactorVerificationCodeLogic> {
  public override fun get(): ExchangeTwoFactorVerificationCodeLogic =
      throw NullPointerException()

  public companion object
}
