/*
 * Contributed to AppScope so the merged component exposes the screen's feature component, which
 * ScreenComponentFromProvider obtains by calling this interface's single method.
 */
package com.galrotro.android.eventinfowindow.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
public interface EventInfoWindowDagger_EventInfoWindowScreen_FeatureComponentProvider {
  public
      fun provideEventInfoWindowDagger_EventInfoWindowScreen_FeatureComponent(): EventInfoWindowDagger_EventInfoWindowScreen_FeatureComponent
}
