/*
 * Anvil merges this interface into the AppScope component, so that component exposes the
 * fragment's dependency graph component through the one accessor that the graph provider calls
 * after its cast.
 */
package com.galrotro.android.mlbticketscarousel.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface MlbTicketsCarouselFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  fun provideMlbTicketsCarouselFragmentDagger_FeatureDependencyGraphComponent(): MlbTicketsCarouselFragmentDagger_FeatureDependencyGraphComponent
}
