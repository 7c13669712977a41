/*
 * Declares the feature component type for the event info window screen and a factory that builds
 * it.
 */
package com.galrotro.android.eventinfowindow.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowMessage
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowModel
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowProps
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowProvidedEffects
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

/**
 * The component is a FeatureComponent over PresentationDependencies. These pair an
 * OolongRuntimeHelper, typed by the screen's message, model, props and a Parcelable, with the
 * screen's provided effects.
 */
public interface EventInfoWindowDagger_EventInfoWindowScreen_FeatureComponent : FeatureComponent<PresentationDependencies<OolongRuntimeHelper<EventInfoWindowMessage, EventInfoWindowModel, EventInfoWindowProps, Parcelable>, EventInfoWindowProvidedEffects>> {
  public interface Factory {
    /**
     * Takes no arguments, so whatever implements the factory must supply everything the component
     * needs.
     */
    public fun provideEventInfoWindowDagger_EventInfoWindowScreen_FeatureComponent(): EventInfoWindowDagger_EventInfoWindowScreen_FeatureComponent
  }
}
