/*
 * Anvil merges this interface into the ApplicationScope component, so that component can hand out
 * the carousel fragment's feature component.
 * TicketsCarouselFragmentFeatureProvider.provideComponent calls its single method.
 */
package com.galrotro.eventtickets.di

import com.galrotro.android.di.application.ApplicationScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(ApplicationScope::class)
interface TicketsCarouselFragmentArch2Dagger_TicketsCarouselFragment_FeatureComponentProvider {
  fun provideTicketsCarouselFragmentArch2Dagger_TicketsCarouselFragment_FeatureComponent(): TicketsCarouselFragmentArch2Dagger_TicketsCarouselFragment_FeatureComponent
}
