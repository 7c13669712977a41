/*
 * Dagger Factory that builds the carousel's FragmentFeatureProvider, naming it after the fragment
 * class's fully qualified name.
 */
package com.galrotro.android.mlbticketscarousel.di

import com.galrotro.android.mlbticketscarousel.view.MlbTicketsCarouselFragment
import com.galrotro.di.feature.FragmentFeatureProvider
import dagger.internal.Factory

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
class MlbTicketsCarouselFragment_FragmentFeatureProviderModule_ProvideMlbTicketsCarouselFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
  /**
   * Widens the result to FragmentFeatureProvider<*, *, *> so it can be bound next to providers
   * with other type arguments.
   */
  override fun `get`(): FragmentFeatureProvider<*, *, *> = provideMlbTicketsCarouselFragmentProvider()

  companion object {
    // Each call builds a new provider. checkNotNull throws IllegalStateException if qualifiedName
    // is null, which in Kotlin happens only for local or anonymous classes.
    @JvmStatic
    fun provideMlbTicketsCarouselFragmentProvider(): MlbTicketsCarouselFragmentFeatureProvider =
        MlbTicketsCarouselFragmentFeatureProvider(checkNotNull(MlbTicketsCarouselFragment::class.qualifiedName))
  }
}
