/*
 * Dagger factory that builds the fragment's FragmentFeatureProvider and returns it with all three
 * type arguments star-projected.
 */
package com.galrotro.android.eventinfowindow.di

import com.galrotro.android.eventinfowindow.view.EventInfoWindowFragment
import com.galrotro.di.feature.FragmentFeatureProvider
import dagger.internal.Factory

public class
    EventInfoWindowFragment_FragmentFeatureProviderModule_ProvideEventInfoWindowFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
  // Each call creates a new provider through the static method.
  public override fun `get`(): FragmentFeatureProvider<*, *, *> =
      provideEventInfoWindowFragmentProvider()

  public companion object {
    // The provider is named after the fragment class
    @JvmStatic
    public
        fun
        // The !! cannot throw here: qualifiedName is null only for local or anonymous classes.
        provideEventInfoWindowFragmentProvider(): EventInfoWindowFragmentFeatureProvider =
        EventInfoWindowFragmentFeatureProvider(EventInfoWindowFragment::class.qualifiedName!!)
  }
}
