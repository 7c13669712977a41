/*
 * Dagger factory typed to supply the FeatureDependencyGraphProvider for
 * AboutFragment.Dependencies; its get throws NullPointerException instead of returning a provider,
 * and its companion holds nothing.
 */
package com.galrotro.android.about.di

import com.galrotro.android.about.view.AboutFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import dagger.internal.Factory

public class AboutFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory :
    Factory<FeatureDependencyGraphProvider<AboutFragment.Dependencies>> {
  public override fun `get`(): FeatureDependencyGraphProvider<AboutFragment.Dependencies> =
      throw NullPointerException()

  public companion object
}
