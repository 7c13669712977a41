/*
 * Describes the info-window fragment as a FragmentFeatureProvider: given the fragment component
 * provider, provideComponent fetches the feature component, and provideFragment then takes the
 * fragment from that component.
 */
package com.galrotro.android.eventinfowindow.di

import com.galrotro.android.eventinfowindow.view.EventInfoWindowFragment
import com.galrotro.di.feature.FragmentFeatureProvider

public class EventInfoWindowFragmentFeatureProvider public constructor(
  override val name: String,
) : FragmentFeatureProvider<EventInfoWindowFragment, EventInfoWindowFragmentDagger_EventInfoWindowFragment_FeatureComponent,
    EventInfoWindowFragmentDagger_EventInfoWindowFragment_FeatureComponentProvider> {
  /**
   * Runs only after provideComponent, because its input is the component that step returns.
   */
  override val provideFragment: (EventInfoWindowFragmentDagger_EventInfoWindowFragment_FeatureComponent) ->
      EventInfoWindowFragment = FragmentFromComponent

  override val provideComponent: (EventInfoWindowFragmentDagger_EventInfoWindowFragment_FeatureComponentProvider) ->
      EventInfoWindowFragmentDagger_EventInfoWindowFragment_FeatureComponent =
      FragmentComponentFromProvider
}
