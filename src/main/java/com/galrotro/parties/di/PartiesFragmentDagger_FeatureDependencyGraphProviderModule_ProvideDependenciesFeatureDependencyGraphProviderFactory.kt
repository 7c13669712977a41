/*
 * Dagger factory for the dependency-graph provider binding. Every call to get throws
 * NullPointerException, so it never returns a provider, and its companion object is empty.
 */
package com.galrotro.parties.di

import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.parties.view.PartiesFragment
import dagger.internal.Factory

public class PartiesFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory : Factory<FeatureDependencyGraphProvider<PartiesFragment.Dependencies>> {
  override fun `get`(): FeatureDependencyGraphProvider<PartiesFragment.Dependencies> =
    throw NullPointerException()

  public companion object
}
