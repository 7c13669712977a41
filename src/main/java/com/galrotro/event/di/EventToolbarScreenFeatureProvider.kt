/*
 * Describes the event toolbar screen as a Compose feature, identified by a name string and able to
 * build its feature component. The discovery module's factory creates it with
 * EventToolbarPresentation's qualified class name as that name.
 */
package com.galrotro.event.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.event.presentation.toolbar.EventToolbarProvidedEffects
import com.galrotro.event.presentation.toolbar.Message
import com.galrotro.event.presentation.toolbar.Model
import com.galrotro.event.presentation.toolbar.Props
import com.galrotro.oolong.android.OolongRuntimeHelper

public class EventToolbarScreenFeatureProvider(
    override val name: String,
) : ComposeFeatureProvider<
    PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, EventToolbarProvidedEffects>,
    EventDagger_EventToolbarScreen_FeatureComponent,
    EventDagger_EventToolbarScreen_FeatureComponentProvider,
    > {
    /**
     * No component is built when this provider is constructed; each call of the lambda asks the
     * given provider for the component again.
     */
    override val provideComponent: (EventDagger_EventToolbarScreen_FeatureComponentProvider) -> EventDagger_EventToolbarScreen_FeatureComponent = { provider ->
        provider.provideEventDagger_EventToolbarScreen_FeatureComponent()
    }
}
