/*
 * Declares the feature component for the verified-performer screen. It exposes an Oolong runtime
 * helper over that screen's message, model and props types, with Parcelable as the fourth
 * argument, together with its provided effects. Whatever implements the nested Factory creates the
 * component through its one method.
 */
package com.galrotro.android.trustsignals.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerMessage
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerModel
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerProps
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerProvidedEffects
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

public interface TrustSignalsDagger_VerifiedPerformerScreen_FeatureComponent : FeatureComponent<PresentationDependencies<OolongRuntimeHelper<VerifiedPerformerMessage, VerifiedPerformerModel, VerifiedPerformerProps, Parcelable>, VerifiedPerformerProvidedEffects>> {
    public interface Factory {
        public fun provideTrustSignalsDagger_VerifiedPerformerScreen_FeatureComponent(): TrustSignalsDagger_VerifiedPerformerScreen_FeatureComponent
    }
}
