/*
 * Anvil merges this interface into the ApplicationScope component, exposing an accessor that
 * returns TicketsCarouselFragmentArch2Dagger_FeatureDependencyGraphComponent, the counterpart of
 * the interface EventTicketsFragmentDependencyGraphProvider casts to.
 */
package com.galrotro.eventtickets.di

import com.galrotro.android.di.application.ApplicationScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(ApplicationScope::class)
public interface
    TicketsCarouselFragmentArch2Dagger_FeatureDependencyGraphComponent_ProviderComponent {
  public fun provideTicketsCarouselFragmentArch2Dagger_FeatureDependencyGraphComponent():
      TicketsCarouselFragmentArch2Dagger_FeatureDependencyGraphComponent
}
