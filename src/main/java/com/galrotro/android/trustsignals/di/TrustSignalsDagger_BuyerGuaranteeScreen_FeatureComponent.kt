/*
 * Declares the feature component for the buyer-guarantee screen. Its dependency type pairs an
 * Oolong runtime helper, typed over that screen's message, model and props with Parcelable as the
 * last argument, with the screen's provided effects. The nested Factory has one method that yields
 * the component.
 */
package com.galrotro.android.trustsignals.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeMessage
import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeModel
import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeProps
import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeProvidedEffects
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

public interface TrustSignalsDagger_BuyerGuaranteeScreen_FeatureComponent : FeatureComponent<PresentationDependencies<OolongRuntimeHelper<BuyerGuaranteeMessage, BuyerGuaranteeModel, BuyerGuaranteeProps, Parcelable>, BuyerGuaranteeProvidedEffects>> {
    public interface Factory {
        public fun provideTrustSignalsDagger_BuyerGuaranteeScreen_FeatureComponent(): TrustSignalsDagger_BuyerGuaranteeScreen_FeatureComponent
    }
}
