/*
 * Gets the screen's feature component from its provider, calling the provider's method on each
 * invocation.
 */
package com.galrotro.android.eventinfowindow.di

internal val ScreenComponentFromProvider: Function1<EventInfoWindowDagger_EventInfoWindowScreen_FeatureComponentProvider,
    EventInfoWindowDagger_EventInfoWindowScreen_FeatureComponent> = { provider ->
  provider.provideEventInfoWindowDagger_EventInfoWindowScreen_FeatureComponent()
}
