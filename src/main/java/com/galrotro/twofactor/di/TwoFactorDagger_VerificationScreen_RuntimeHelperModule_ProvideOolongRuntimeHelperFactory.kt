/*
 * Dagger Factory typed for an OolongRuntimeHelper over the verification screen's Message, Model,
 * Props and SavedState types. Its get() throws NullPointerException on every call, so it never
 * returns a helper, and its companion object is empty.
 */
package com.galrotro.twofactor.di

import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.twofactor.presentation.verification.Message
import com.galrotro.twofactor.presentation.verification.Model
import com.galrotro.twofactor.presentation.verification.Props
import com.galrotro.twofactor.view.verification.TwoFactorVerificationComposables
import dagger.internal.Factory

public class TwoFactorDagger_VerificationScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<Message, Model, Props, TwoFactorVerificationComposables.SavedState>>
    {
  override fun get(): OolongRuntimeHelper<Message, Model, Props,
      TwoFactorVerificationComposables.SavedState> = throw NullPointerException()

  public companion object
}
