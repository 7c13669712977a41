/*
 * A Dagger factory typed to yield a FeatureDependencyGraphProvider for the carousel fragment's
 * Dependencies. Its get() throws NullPointerException on every call instead of returning a
 * provider, and its companion object is empty.
 */
package com.galrotro.eventtickets.di

import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselFragment

import dagger.internal.Factory

public class TicketsCarouselFragmentArch2Dagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory :
    Factory<FeatureDependencyGraphProvider<TicketsCarouselFragment.Dependencies>> {
  override fun get(): FeatureDependencyGraphProvider<TicketsCarouselFragment.Dependencies> =
      throw NullPointerException()

  public companion object
}
