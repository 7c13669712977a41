/*
 * Dagger Factory whose get is typed to return a FeatureDependencyGraphProvider over the
 * guest-claim fragment's Dependencies. Its companion object is empty, so it offers no static
 * provide method.
 */
package com.galrotro.parties.di

import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.parties.view.PartiesGuestClaimFragment

import dagger.internal.Factory

public class
    PartiesGuestClaimFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory
    :
    Factory<FeatureDependencyGraphProvider<PartiesGuestClaimFragment.Dependencies>> {
  public override fun `get`(): FeatureDependencyGraphProvider<PartiesGuestClaimFragment.Dependencies> {
    throw NullPointerException()
  }

  public companion object
}
