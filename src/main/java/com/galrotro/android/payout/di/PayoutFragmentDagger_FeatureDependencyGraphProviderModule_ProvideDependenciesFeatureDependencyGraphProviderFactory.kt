/*
 * Dagger Factory implementation typed to yield the FeatureDependencyGraphProvider for
 * PayoutFragment.Dependencies, the interface that PayoutFragmentDependenciesProvider implements;
 * its companion object is empty.
 */
package com.galrotro.android.payout.di

import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.payout.view.PayoutFragment
import dagger.internal.Factory

public class PayoutFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory : Factory<FeatureDependencyGraphProvider<PayoutFragment.Dependencies>> {
  override fun `get`(): FeatureDependencyGraphProvider<PayoutFragment.Dependencies> {
    throw NullPointerException()
  }

  public companion object
}
