/*
 * Declares the feature component for the quantity-upfront screen. What it exposes pairs that
 * screen's Oolong runtime helper, typed on its own Message, Model and Props, with the
 * quantity-upfront provided effects. The nested Factory creates the component without taking any
 * arguments.
 */
package com.galrotro.event.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.event.presentation.quantityupfront.Message
import com.galrotro.event.presentation.quantityupfront.Model
import com.galrotro.event.presentation.quantityupfront.Props
import com.galrotro.event.presentation.quantityupfront.QuantityUpfrontProvidedEffects
import com.galrotro.oolong.android.OolongRuntimeHelper

public interface EventDagger_QuantityUpfrontScreen_FeatureComponent : FeatureComponent<PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, QuantityUpfrontProvidedEffects>> {

    public interface Factory {

        public fun provideEventDagger_QuantityUpfrontScreen_FeatureComponent():
                EventDagger_QuantityUpfrontScreen_FeatureComponent
    }
}
