/*
 * Dagger Factory typed to a FeatureDependencyGraphProvider of ChangePhoneFragment.Dependencies,
 * the same type ChangePhoneFragmentFeatureDependencyGraphProvider implements; its companion object
 * declares nothing.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.view.changephone.ChangePhoneFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import dagger.internal.Factory

/**
 * Silences Kotlin warnings about internal declarations used from Kotlin and Java.
 */
@Suppress(
  "KotlinInternal",
  "KotlinInternalInJava",
)
public class ChangePhoneFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory :
    Factory<FeatureDependencyGraphProvider<ChangePhoneFragment.Dependencies>> {
  override fun `get`(): FeatureDependencyGraphProvider<ChangePhoneFragment.Dependencies> {
    throw NullPointerException()
  }

  public companion object
}
