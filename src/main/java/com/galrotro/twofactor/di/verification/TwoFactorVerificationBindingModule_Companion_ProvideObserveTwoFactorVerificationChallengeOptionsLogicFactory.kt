/*
 * Implements Dagger's Factory contract for ObserveTwoFactorVerificationChallengeOptionsLogic;
 * get() throws NullPointerException on every call, and the companion object is empty.
 */
package com.galrotro.twofactor.di.verification

import com.galrotro.twofactor.core.logic.ObserveTwoFactorVerificationChallengeOptionsLogic
import dagger.internal.Factory

public class TwoFactorVerificationBindingModule_Companion_ProvideObserveTwoFactorVerificationChallengeOptionsLogicFactory : Factory<ObserveTwoFactorVerificationChallengeOptionsLogic> {
  public override fun get(): ObserveTwoFactorVerificationChallengeOptionsLogic =
      throw NullPointerException()

  public companion object
}
