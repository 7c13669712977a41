/*
 * Supplies the fragment feature provider for EventTicketsFragment. get() forwards to the static
 * companion function, which builds a fresh EventTicketsFragmentFeatureProvider on each call. The
 * !! throws NullPointerException if Kotlin reports no qualified name for the fragment class.
 */
package com.galrotro.eventtickets.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.eventtickets.view.EventTicketsFragment
import dagger.internal.Factory

public class EventTicketsFragment_FragmentFeatureProviderModule_ProvideEventTicketsFragmentProviderFactory : Factory<FragmentFeatureProvider<*, *, *>> {
  override fun `get`(): FragmentFeatureProvider<*, *, *> = provideEventTicketsFragmentProvider()

  public companion object {
    // The provider is keyed by the fragment's class name.
    @JvmStatic
    public fun provideEventTicketsFragmentProvider(): EventTicketsFragmentFeatureProvider =
        EventTicketsFragmentFeatureProvider(EventTicketsFragment::class.qualifiedName!!)
  }
}
