/*
 * Implements a Dagger factory typed for the onboarding OolongRuntimeHelper over its Message,
 * Model, Props and Parcelable types, with a static create method that returns a new instance.
 * Every get call throws NullPointerException, so this class never produces a runtime helper.
 */
package com.galrotro.android.onboarding.di

import android.os.Parcelable
import com.galrotro.android.onboarding.presentation.Message
import com.galrotro.android.onboarding.presentation.Model
import com.galrotro.android.onboarding.presentation.Props
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

@SuppressWarnings(value = arrayOf("rawtypes", "unchecked"))
public class OnboardingDagger_OnboardingScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory
    : Factory<OolongRuntimeHelper<Message, Model, Props, Parcelable>> {
  override fun `get`(): OolongRuntimeHelper<Message, Model, Props, Parcelable> {
    throw NullPointerException()
  }

  public companion object {
    @JvmStatic
    public fun create():
        OnboardingDagger_OnboardingScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory =
        OnboardingDagger_OnboardingScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory()
  }
}
