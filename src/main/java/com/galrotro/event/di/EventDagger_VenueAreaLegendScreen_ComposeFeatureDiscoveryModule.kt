/*
 * Contributes the venue-area legend screen's ComposeFeatureProvider to the graph. The provider
 * pairs a lookup name with a lambda that takes a component Factory and returns the screen's
 * feature component. No component is created here; that happens only when the lambda is later
 * invoked with a Factory.
 */
package com.galrotro.event.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.venueareas.presentation.legend.Message
import com.galrotro.android.venueareas.presentation.legend.Model
import com.galrotro.android.venueareas.presentation.legend.Props
import com.galrotro.android.venueareas.presentation.legend.VenueAreaLegendPresentation
import com.galrotro.android.venueareas.presentation.legend.VenueAreaLegendProvidedEffects
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

import dev.zacsweers.metro.Provides

public interface EventDagger_VenueAreaLegendScreen_ComposeFeatureDiscoveryModule {

    /**
     * The !! on qualifiedName throws only for local or anonymous classes, and
     * VenueAreaLegendPresentation is an imported named class.
     */
    public companion object {
        // The feature is registered under the presentation's class name.
        @Provides
        internal fun provideVenueAreaLegendScreenFeatureProvider(): ComposeFeatureProvider<PresentationDependencies<out OolongRuntimeHelper<Message, Model, Props,
                Parcelable>, VenueAreaLegendProvidedEffects>, EventDagger_VenueAreaLegendScreen_FeatureComponent,
                EventDagger_VenueAreaLegendScreen_FeatureComponent.Factory> =
            VenueAreaLegendScreenComposeFeatureProvider(
                name = VenueAreaLegendPresentation::class.qualifiedName!!,
                provideComponent = { factory -> factory.provideEventDagger_VenueAreaLegendScreen_FeatureComponent() }
            )
    }
}
