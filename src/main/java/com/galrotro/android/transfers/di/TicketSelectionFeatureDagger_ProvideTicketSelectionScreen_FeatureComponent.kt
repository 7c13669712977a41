/*
 * Declares the component type for the ticket selection screen. It is a FeatureComponent over
 * PresentationRuntimeOnlyDependencies, wrapping an OolongRuntimeHelper parameterised by
 * TicketSelectionMessage, TransferTicketSelectionModel, TicketSelectionProps and Parcelable.
 */
package com.galrotro.android.transfers.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionMessage
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionProps
import com.galrotro.android.transfers.presentation.ticketselection.TransferTicketSelectionModel
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

public interface TicketSelectionFeatureDagger_ProvideTicketSelectionScreen_FeatureComponent :
    FeatureComponent<
        PresentationRuntimeOnlyDependencies<
            OolongRuntimeHelper<
                TicketSelectionMessage,
                TransferTicketSelectionModel,
                TicketSelectionProps,
                Parcelable,
                >,
            >,
        > {
    /**
     * The single factory method returns this component, so callers that need the ticket selection
     * screen's dependencies go through an implementation of Factory.
     */
    public interface Factory {
        public fun
            provideTicketSelectionFeatureDagger_ProvideTicketSelectionScreen_FeatureComponent(): TicketSelectionFeatureDagger_ProvideTicketSelectionScreen_FeatureComponent
    }
}
