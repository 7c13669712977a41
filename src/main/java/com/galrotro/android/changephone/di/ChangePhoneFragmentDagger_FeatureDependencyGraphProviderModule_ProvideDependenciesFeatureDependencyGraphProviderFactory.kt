/*
 * Declares a Dagger Factory type for the FeatureDependencyGraphProvider of
 * ChangePhoneFragment.Dependencies, with no constructor parameters and an empty companion object.
 */
package com.galrotro.android.changephone.di

import com.galrotro.android.changephone.view.ChangePhoneFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider

import dagger.internal.Factory

public class ChangePhoneFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory : Factory<FeatureDependencyGraphProvider<ChangePhoneFragment.Dependencies>> {
  override public fun get(): FeatureDependencyGraphProvider<ChangePhoneFragment.Dependencies> = throw NullPointerException()

  public companion object
}
