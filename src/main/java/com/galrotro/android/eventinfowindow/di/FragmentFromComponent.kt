/*
 * Extracts the fragment from a fragment feature component by reading its fragment property.
 */
package com.galrotro.android.eventinfowindow.di

import com.galrotro.android.eventinfowindow.view.EventInfoWindowFragment

internal val FragmentFromComponent: Function1<EventInfoWindowFragmentDagger_EventInfoWindowFragment_FeatureComponent,
    EventInfoWindowFragment> = { component -> component.fragment }
