/*
 * Declares the promo-code screen's feature component. It is typed to supply only presentation
 * runtime dependencies for an Oolong runtime helper over the screen's Message, Model and Props,
 * with Parcelable as the fourth type argument. Its Factory returns the component without taking
 * arguments.
 */
package com.galrotro.android.promocodes.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.promocodes.presentation.screen.Message
import com.galrotro.android.promocodes.presentation.screen.Model
import com.galrotro.android.promocodes.presentation.screen.Props
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

interface PromoCodeScreenDagger_ProvidePromoCodeScreen_FeatureComponent : FeatureComponent<PresentationRuntimeOnlyDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>>> {

    interface Factory {
        fun providePromoCodeScreenDagger_ProvidePromoCodeScreen_FeatureComponent(): PromoCodeScreenDagger_ProvidePromoCodeScreen_FeatureComponent
    }
}
