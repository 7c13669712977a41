/*
 * Dagger Factory typed for a FeatureDependencyGraphProvider of the fragment's Dependencies; its
 * get() throws NullPointerException every time instead of returning a provider, and its companion
 * is empty.
 */
package com.galrotro.twofactor.di

import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.twofactor.view.verification.TwoFactorVerificationFragment
import dagger.internal.Factory

public class TwoFactorVerificationFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory :
    Factory<FeatureDependencyGraphProvider<TwoFactorVerificationFragment.Dependencies>> {
  override fun get(): FeatureDependencyGraphProvider<TwoFactorVerificationFragment.Dependencies> =
      throw NullPointerException()

  public companion object
}
