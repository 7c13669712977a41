/*
 * Contributes an accessor for the fragment's feature component to AppScope, so the merged
 * component can hand that component to MlbTicketsCarouselFragmentFeatureProvider.provideComponent.
 */
package com.galrotro.android.mlbticketscarousel.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface MlbTicketsCarouselFragmentDagger_MlbTicketsCarouselFragment_FeatureComponentProvider {
  fun provideMlbTicketsCarouselFragmentDagger_MlbTicketsCarouselFragment_FeatureComponent(): MlbTicketsCarouselFragmentDagger_MlbTicketsCarouselFragment_FeatureComponent
}
