/*
 * Describes the venue Compose screen under the given name; its dependency type pairs an
 * OolongRuntimeHelper over the venue Message, Model and Props with VenueProvidedEffects.
 */
package com.galrotro.android.venue.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.venue.presentation.Message
import com.galrotro.android.venue.presentation.Model
import com.galrotro.android.venue.presentation.Props
import com.galrotro.android.venue.presentation.VenueProvidedEffects
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

class VenueScreenComposeFeatureProvider(override val name: String) : ComposeFeatureProvider<PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, VenueProvidedEffects>, VenueDagger_VenueScreen_FeatureComponent, VenueDagger_VenueScreen_FeatureComponentProvider> {
    /**
     * Unbound method reference: given the component provider, it calls that provider's single
     * method to get the screen's feature component.
     */
    override val provideComponent: (VenueDagger_VenueScreen_FeatureComponentProvider) -> VenueDagger_VenueScreen_FeatureComponent = VenueDagger_VenueScreen_FeatureComponentProvider::provideVenueDagger_VenueScreen_FeatureComponent
}
