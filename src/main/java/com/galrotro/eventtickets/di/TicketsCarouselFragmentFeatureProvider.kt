/*
 * Gets TicketsCarouselFragment in two chained steps, under the name passed to the constructor.
 * provideComponent takes the provider interface that is merged into the application component and
 * asks it for the feature component. provideFragment then calls getFragment() on that component.
 * The first lambda's output type is the second lambda's input type, so the component must be
 * obtained before the fragment.
 */
package com.galrotro.eventtickets.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselFragment

/**
 * Provides a helper for TicketsCarouselFragment
 */
public class TicketsCarouselFragmentFeatureProvider(
  override val name: String
) : FragmentFeatureProvider<TicketsCarouselFragment, TicketsCarouselFragmentArch2Dagger_TicketsCarouselFragment_FeatureComponent, TicketsCarouselFragmentArch2Dagger_TicketsCarouselFragment_FeatureComponentProvider>
    {
  override val provideFragment: (TicketsCarouselFragmentArch2Dagger_TicketsCarouselFragment_FeatureComponent) -> TicketsCarouselFragment =
      { it.getFragment() }

  override val provideComponent: (TicketsCarouselFragmentArch2Dagger_TicketsCarouselFragment_FeatureComponentProvider) -> TicketsCarouselFragmentArch2Dagger_TicketsCarouselFragment_FeatureComponent =
      {
        it.provideTicketsCarouselFragmentArch2Dagger_TicketsCarouselFragment_FeatureComponent()
      }
}
