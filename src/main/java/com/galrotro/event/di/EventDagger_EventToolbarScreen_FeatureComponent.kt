/*
 * Declares the feature component for the event toolbar screen. What it exposes pairs the toolbar's
 * Oolong runtime helper, typed on that screen's Message, Model and Props, with the toolbar's
 * provided effects. The nested Factory creates the component without taking any arguments.
 */
package com.galrotro.event.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.event.presentation.toolbar.EventToolbarProvidedEffects
import com.galrotro.event.presentation.toolbar.Message
import com.galrotro.event.presentation.toolbar.Model
import com.galrotro.event.presentation.toolbar.Props
import com.galrotro.oolong.android.OolongRuntimeHelper

public interface EventDagger_EventToolbarScreen_FeatureComponent : FeatureComponent<PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, EventToolbarProvidedEffects>> {

    public interface Factory {

        public fun provideEventDagger_EventToolbarScreen_FeatureComponent(): EventDagger_EventToolbarScreen_FeatureComponent
    }
}
