/*
 * Declares a Dagger factory typed to supply OnboardingRepositoryImpl; its companion object is
 * empty.
 */
package com.galrotro.android.onboarding.di

import dagger.internal.Factory

public class OnboardingRepositoryImpl_Factory : Factory<OnboardingRepositoryImpl> {
  override fun `get`(): OnboardingRepositoryImpl = throw NullPointerException()

  public companion object
}
