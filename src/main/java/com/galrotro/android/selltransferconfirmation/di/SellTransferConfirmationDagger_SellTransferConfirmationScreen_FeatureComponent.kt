/*
 * Declares the feature component for the sell-transfer confirmation screen. Its provided value is
 * a PresentationDependencies that pairs an Oolong runtime helper with this screen's provided
 * effects. The helper is typed by this screen's message, model and props types, and by Parcelable.
 * The nested Factory is the only declared way to obtain the component.
 */
package com.galrotro.android.selltransferconfirmation.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationMessage
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationModel
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationProvidedEffects
import com.galrotro.android.selltransferconfirmation.presentation.props.SellTransferConfirmationProps
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

interface SellTransferConfirmationDagger_SellTransferConfirmationScreen_FeatureComponent :
    FeatureComponent<
        PresentationDependencies<
            OolongRuntimeHelper<
                SellTransferConfirmationMessage,
                SellTransferConfirmationModel,
                SellTransferConfirmationProps,
                Parcelable,
                >,
            SellTransferConfirmationProvidedEffects,
            >,
        > {
    /**
     * One no-argument method that returns the component.
     */
    interface Factory {
        fun provideSellTransferConfirmationDagger_SellTransferConfirmationScreen_FeatureComponent(): SellTransferConfirmationDagger_SellTransferConfirmationScreen_FeatureComponent
    }
}
