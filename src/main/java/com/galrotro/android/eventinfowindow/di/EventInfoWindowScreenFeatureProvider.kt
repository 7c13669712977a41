/*
 * Describes the info-window Compose screen as a ComposeFeatureProvider whose dependencies are a
 * PresentationDependencies pairing the screen's OolongRuntimeHelper with its provided effects.
 * Only provideComponent is supplied: it turns the screen component provider into the screen's
 * feature component via ScreenComponentFromProvider. Unlike the fragment provider, no
 * fragment-building function is given.
 */
package com.galrotro.android.eventinfowindow.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowMessage
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowModel
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowProps
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowProvidedEffects
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

/**
 * When built by the discovery factory, name is the presentation class's qualified name.
 */
public class EventInfoWindowScreenFeatureProvider public constructor(
  override val name: String,
) : ComposeFeatureProvider<PresentationDependencies<
    /**
     * Named exactly as in the screen component's dependencies, which the component type must
     * match.
     */
    OolongRuntimeHelper<EventInfoWindowMessage, EventInfoWindowModel, EventInfoWindowProps,
    Parcelable>, EventInfoWindowProvidedEffects>, EventInfoWindowDagger_EventInfoWindowScreen_FeatureComponent,
    EventInfoWindowDagger_EventInfoWindowScreen_FeatureComponentProvider> {
  override val provideComponent: (EventInfoWindowDagger_EventInfoWindowScreen_FeatureComponentProvider) ->
      EventInfoWindowDagger_EventInfoWindowScreen_FeatureComponent =
      ScreenComponentFromProvider
}
