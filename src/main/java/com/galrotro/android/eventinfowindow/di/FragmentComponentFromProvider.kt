/*
 * Gets the fragment's feature component from its provider, calling the provider's method again on
 * each invocation.
 */
package com.galrotro.android.eventinfowindow.di

internal val FragmentComponentFromProvider: Function1<EventInfoWindowFragmentDagger_EventInfoWindowFragment_FeatureComponentProvider,
    EventInfoWindowFragmentDagger_EventInfoWindowFragment_FeatureComponent> = { provider ->
  provider.provideEventInfoWindowFragmentDagger_EventInfoWindowFragment_FeatureComponent()
}
