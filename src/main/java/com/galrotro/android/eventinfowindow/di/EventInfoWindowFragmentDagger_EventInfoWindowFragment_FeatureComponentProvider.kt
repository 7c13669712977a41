/*
 * Contributed to AppScope so the merged component exposes the fragment's feature component;
 * FragmentComponentFromProvider obtains it through this interface's method.
 */
package com.galrotro.android.eventinfowindow.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
public interface EventInfoWindowFragmentDagger_EventInfoWindowFragment_FeatureComponentProvider {
  public
      fun provideEventInfoWindowFragmentDagger_EventInfoWindowFragment_FeatureComponent(): EventInfoWindowFragmentDagger_EventInfoWindowFragment_FeatureComponent
}
