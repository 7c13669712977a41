/*
 * Declares the component type for the recipient selection screen. It is a FeatureComponent whose
 * dependency is a PresentationRuntimeOnlyDependencies around an OolongRuntimeHelper, typed on
 * TransferRecipientMessage, TransferRecipientModel, TransferRecipientProps and Parcelable.
 */
package com.galrotro.android.transfers.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientMessage
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientModel
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientProps
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

public interface RecipientSelectionFeatureDagger_ProvideRecipientSelectionScreen_FeatureComponent :
    FeatureComponent<
        PresentationRuntimeOnlyDependencies<
            OolongRuntimeHelper<
                TransferRecipientMessage,
                TransferRecipientModel,
                TransferRecipientProps,
                Parcelable,
                >,
            >,
        > {
    /**
     * Factory has exactly one method, and it returns this component, so whatever implements
     * Factory is where callers get the recipient screen's component.
     */
    public interface Factory {
        public fun
            provideRecipientSelectionFeatureDagger_ProvideRecipientSelectionScreen_FeatureComponent(): RecipientSelectionFeatureDagger_ProvideRecipientSelectionScreen_FeatureComponent
    }
}
