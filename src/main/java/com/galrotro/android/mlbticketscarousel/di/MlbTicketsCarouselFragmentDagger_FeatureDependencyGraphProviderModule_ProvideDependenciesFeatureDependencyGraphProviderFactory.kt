/*
 * Dagger Factory for the FeatureDependencyGraphProvider that supplies
 * MlbTicketsCarouselFragment.Dependencies, with its companion left empty. The annotation
 * suppresses Kotlin-internal, cast, deprecation and nullness-initialization warnings for the
 * class.
 */
package com.galrotro.android.mlbticketscarousel.di

import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.mlbticketscarousel.view.MlbTicketsCarouselFragment
import dagger.internal.Factory

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
class MlbTicketsCarouselFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory :
    Factory<FeatureDependencyGraphProvider<MlbTicketsCarouselFragment.Dependencies>> {
  override
      fun `get`(): FeatureDependencyGraphProvider<MlbTicketsCarouselFragment.Dependencies> = throw NullPointerException()

  companion object
}
