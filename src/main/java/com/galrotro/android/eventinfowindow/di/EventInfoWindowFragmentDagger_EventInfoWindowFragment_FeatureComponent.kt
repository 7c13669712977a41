/*
 * Declares a component that hands out the event info window fragment, with a factory to create it.
 */
package com.galrotro.android.eventinfowindow.di

import com.galrotro.android.eventinfowindow.view.EventInfoWindowFragment

public interface EventInfoWindowFragmentDagger_EventInfoWindowFragment_FeatureComponent {
  public val fragment: EventInfoWindowFragment

  public interface Factory {
    /**
     * Takes no arguments and returns the component that exposes the fragment.
     */
    public fun provideEventInfoWindowFragmentDagger_EventInfoWindowFragment_FeatureComponent(): EventInfoWindowFragmentDagger_EventInfoWindowFragment_FeatureComponent
  }
}
