/*
 * Dagger Factory for MlbNetworkDataProviderFactory, with its companion left empty; the annotation
 * suppresses Kotlin-internal, cast, deprecation and nullness-initialization warnings.
 */
package com.galrotro.android.mlbticketscarousel.di

import com.galrotro.android.mlbticketscarousel.view.MlbNetworkDataProviderFactory
import dagger.internal.Factory

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
class MlbTicketsCarouselModule_ProvidesMlbNetworkDataProviderFactoryFactory : Factory<MlbNetworkDataProviderFactory> {
  override fun `get`(): MlbNetworkDataProviderFactory = throw NullPointerException()

  companion object
}
