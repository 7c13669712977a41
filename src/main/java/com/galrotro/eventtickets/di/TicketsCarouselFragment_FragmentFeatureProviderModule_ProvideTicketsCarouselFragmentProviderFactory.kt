/*
 * A Dagger factory whose get() delegates to a static method. That method builds a new
 * TicketsCarouselFragmentFeatureProvider on each call and returns it as a wildcard
 * FragmentFeatureProvider.
 */
package com.galrotro.eventtickets.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselFragment

import dagger.internal.Factory

public class TicketsCarouselFragment_FragmentFeatureProviderModule_ProvideTicketsCarouselFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
  override fun `get`(): FragmentFeatureProvider<*, *, *> =
      provideTicketsCarouselFragmentProvider()

  public companion object {
    // The provider is named by the fragment's fully qualified class name. checkNotNull throws
    // IllegalStateException if Kotlin reports no qualified name, which happens only for local or
    // anonymous classes.
    @JvmStatic
    public fun provideTicketsCarouselFragmentProvider(): TicketsCarouselFragmentFeatureProvider =
        TicketsCarouselFragmentFeatureProvider(name = checkNotNull(TicketsCarouselFragment::class.qualifiedName))
  }
}
