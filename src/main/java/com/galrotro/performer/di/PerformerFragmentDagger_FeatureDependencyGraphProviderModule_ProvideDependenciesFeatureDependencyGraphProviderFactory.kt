/*
 * A Dagger Factory declared to supply the FeatureDependencyGraphProvider for
 * PerformerFragment.Dependencies, which is the interface PerformerFeatureDependencyGraphProvider
 * implements; this factory holds no reference to that class.
 */
package com.galrotro.performer.di

import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.performer.view.fragment.PerformerFragment

import dagger.internal.Factory

public class PerformerFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory :
    Factory<FeatureDependencyGraphProvider<PerformerFragment.Dependencies>> {
  override fun get(): FeatureDependencyGraphProvider<PerformerFragment.Dependencies> {
    throw NullPointerException()
  }

  public companion object
}
