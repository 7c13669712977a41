/*
 * Dagger factory for a fragment feature provider keyed by the EventTicketsFragment class name. get
 * delegates to the static provide method, which builds a new provider on every call.
 */
package com.galrotro.eventtickets.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.eventtickets.view.EventTicketsFragment
import dagger.internal.Factory
import dagger.internal.Preconditions

public class EventTicketsFragment_Module_ProvideEventTicketsFragmentFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {

  override fun get(): FragmentFeatureProvider<*, *, *> {
    return provideEventTicketsFragmentFragmentProvider()
  }

  companion object {
    @JvmStatic
    fun provideEventTicketsFragmentFragmentProvider(): EventTicketsFragmentFeatureProvider {
      // checkNotNull throws if given null, keeping Dagger's non-null contract for provided values.
      return Preconditions.checkNotNull(
        EventTicketsFragmentFeatureProvider(EventTicketsFragment::class.java.name),
      )
    }
  }
}
