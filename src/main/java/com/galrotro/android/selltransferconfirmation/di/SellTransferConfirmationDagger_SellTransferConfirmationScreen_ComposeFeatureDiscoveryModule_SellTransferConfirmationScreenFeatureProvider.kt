/*
 * Describes the sell transfer confirmation screen to the feature framework through three things:
 * its name string, its dependency type and how to get its feature component. The dependency type
 * is built from an Oolong runtime helper over this screen's message, model and props types, plus
 * its provided effects. To resolve the component, this provider calls the
 * provideSellTransferConfirmationDagger_SellTransferConfirmationScreen_FeatureComponent method
 * exposed on the AppScope component, through the shared ProvideComponent object.
 */
package com.galrotro.android.selltransferconfirmation.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationMessage
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationModel
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationProvidedEffects
import com.galrotro.android.selltransferconfirmation.presentation.props.SellTransferConfirmationProps
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

public class SellTransferConfirmationDagger_SellTransferConfirmationScreen_ComposeFeatureDiscoveryModule_SellTransferConfirmationScreenFeatureProvider(
    override val name: String,
) : ComposeFeatureProvider<
        PresentationDependencies<
            OolongRuntimeHelper<
                SellTransferConfirmationMessage,
                SellTransferConfirmationModel,
                SellTransferConfirmationProps,
                Parcelable
              >,
            SellTransferConfirmationProvidedEffects>,
        SellTransferConfirmationDagger_SellTransferConfirmationScreen_FeatureComponent,
        SellTransferConfirmationDagger_SellTransferConfirmationScreen_FeatureComponentProvider> {

    // Points at the singleton function object rather than a new lambda, so every instance of this
    // provider shares one component lookup.
    override val provideComponent: (SellTransferConfirmationDagger_SellTransferConfirmationScreen_FeatureComponentProvider) ->
        SellTransferConfirmationDagger_SellTransferConfirmationScreen_FeatureComponent =
        SellTransferConfirmationDagger_SellTransferConfirmationScreen_ComposeFeatureDiscoveryModule_ProvideComponent
}
