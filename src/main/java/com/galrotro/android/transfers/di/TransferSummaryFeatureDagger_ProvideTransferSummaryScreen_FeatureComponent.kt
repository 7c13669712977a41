/*
 * Declares the component type for the transfer summary screen. Unlike the runtime-only components
 * of the other transfer screens, its FeatureComponent is typed on PresentationDependencies, which
 * takes TransferSummaryProvidedEffects as a second type argument beside the OolongRuntimeHelper
 * for TransferSummaryMessage, TransferSummaryModel, TransferSummaryProps and Parcelable.
 */
package com.galrotro.android.transfers.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryMessage
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryModel
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryProps
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryProvidedEffects
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

public interface TransferSummaryFeatureDagger_ProvideTransferSummaryScreen_FeatureComponent :
    FeatureComponent<
        PresentationDependencies<
            OolongRuntimeHelper<
                TransferSummaryMessage,
                TransferSummaryModel,
                TransferSummaryProps,
                Parcelable,
                >,
            TransferSummaryProvidedEffects,
            >,
        > {
    /**
     * One method returns the summary component, so implementing Factory is how that component is
     * exposed.
     */
    public interface Factory {
        public fun
            provideTransferSummaryFeatureDagger_ProvideTransferSummaryScreen_FeatureComponent(): TransferSummaryFeatureDagger_ProvideTransferSummaryScreen_FeatureComponent
    }
}
