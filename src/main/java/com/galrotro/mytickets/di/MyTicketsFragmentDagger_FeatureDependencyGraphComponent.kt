/*
 * Declares a component that only inherits FeatureDependencyGraph of
 * MyTicketsFragment.Dependencies, plus a Factory that returns one with a single no-argument call.
 */
package com.galrotro.mytickets.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.mytickets.view.MyTicketsFragment

/**
 * Exposes MyTicketsFragment.Dependencies through FeatureDependencyGraph; public, since its
 * ProviderComponent names it.
 */
interface MyTicketsFragmentDagger_FeatureDependencyGraphComponent :
  FeatureDependencyGraph<MyTicketsFragment.Dependencies> {

  /**
   * As a fun interface, a lambda returning the component can serve as this factory.
   */
  fun interface Factory {
    fun provideMyTicketsFragmentDagger_FeatureDependencyGraphComponent(): MyTicketsFragmentDagger_FeatureDependencyGraphComponent
  }
}
