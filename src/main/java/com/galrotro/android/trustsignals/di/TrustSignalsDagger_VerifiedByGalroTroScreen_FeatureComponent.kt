package com.galrotro.android.trustsignals.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroMessage
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroModel
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroProps
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroProvidedEffects
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

/**
 * Feature component giving the verified-by-GalroTro screen its presentation dependencies: an
 * Oolong runtime helper over that screen's message, model and props types, plus its provided
 * effects.
 */
public interface TrustSignalsDagger_VerifiedByGalroTroScreen_FeatureComponent : FeatureComponent<PresentationDependencies<OolongRuntimeHelper<VerifiedByGalroTroMessage, VerifiedByGalroTroModel, VerifiedByGalroTroProps, Parcelable>, VerifiedByGalroTroProvidedEffects>> {
    public interface Factory {
        public fun provideTrustSignalsDagger_VerifiedByGalroTroScreen_FeatureComponent(): TrustSignalsDagger_VerifiedByGalroTroScreen_FeatureComponent
    }
}
