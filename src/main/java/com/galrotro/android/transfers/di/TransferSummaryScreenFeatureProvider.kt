/*
 * Describes the transfer summary screen to the ComposeFeatureProvider machinery. Its type
 * arguments bind the dependencies, the feature component and the interface that exposes that
 * component. Unlike the recipient and ticket providers, the dependencies are
 * PresentationDependencies, which pairs the OolongRuntimeHelper with
 * TransferSummaryProvidedEffects rather than carrying the helper alone.
 */
package com.galrotro.android.transfers.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryMessage
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryModel
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryProps
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryProvidedEffects
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

/**
 * name is passed in by whoever constructs the provider; the class itself never derives it.
 */
public class TransferSummaryScreenFeatureProvider(
  override val name: String,
) : ComposeFeatureProvider<
  PresentationDependencies<
    OolongRuntimeHelper<TransferSummaryMessage, TransferSummaryModel, TransferSummaryProps, Parcelable>,
    TransferSummaryProvidedEffects
    >,
  TransferSummaryFeatureDagger_ProvideTransferSummaryScreen_FeatureComponent,
  TransferSummaryFeatureDagger_ProvideTransferSummaryScreen_FeatureComponentProvider> {
  // Gets the component by calling the single method of the provider interface it is handed; the
  // lambda keeps no state and creates nothing.
  override val provideComponent: (TransferSummaryFeatureDagger_ProvideTransferSummaryScreen_FeatureComponentProvider) -> TransferSummaryFeatureDagger_ProvideTransferSummaryScreen_FeatureComponent = { provider ->
    provider.provideTransferSummaryFeatureDagger_ProvideTransferSummaryScreen_FeatureComponent()
  }
}
