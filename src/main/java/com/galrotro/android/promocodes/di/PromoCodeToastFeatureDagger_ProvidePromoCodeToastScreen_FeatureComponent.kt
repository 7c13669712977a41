/*
 * Declares the promo-code toast's feature component. It is typed to supply only presentation
 * runtime dependencies for an Oolong runtime helper over PromoCodeToastMessage,
 * PromoCodeToastModel and PromoCodeToastProps, with Parcelable as the fourth type argument. Its
 * Factory returns the component through a single no-argument method.
 */
package com.galrotro.android.promocodes.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.promocodes.presentation.PromoCodeToastMessage
import com.galrotro.android.promocodes.presentation.PromoCodeToastModel
import com.galrotro.android.promocodes.presentation.PromoCodeToastProps
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

interface PromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_FeatureComponent :
    FeatureComponent<PresentationRuntimeOnlyDependencies<OolongRuntimeHelper<PromoCodeToastMessage, PromoCodeToastModel, PromoCodeToastProps, Parcelable>>> {

    interface Factory {
        fun providePromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_FeatureComponent(): PromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_FeatureComponent
    }
}
