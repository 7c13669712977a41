/*
 * Describes the recipient selection screen to the ComposeFeatureProvider machinery. Its type
 * arguments bind three things: the screen's dependencies, a PresentationRuntimeOnlyDependencies
 * wrapping the recipient OolongRuntimeHelper; its feature component; and the interface that
 * exposes that component. The discovery-module factory creates it and names it with
 * TransferRecipientPresentation's qualified name.
 */
package com.galrotro.android.transfers.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientMessage
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientModel
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientProps
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

/**
 * name comes from the caller, and the discovery factory passes the presentation class's qualified
 * name.
 */
public class RecipientSelectionScreenFeatureProvider(
  override val name: String,
) : ComposeFeatureProvider<
  PresentationRuntimeOnlyDependencies<OolongRuntimeHelper<TransferRecipientMessage, TransferRecipientModel, TransferRecipientProps, Parcelable>>,
  RecipientSelectionFeatureDagger_ProvideRecipientSelectionScreen_FeatureComponent,
  RecipientSelectionFeatureDagger_ProvideRecipientSelectionScreen_FeatureComponentProvider> {
  /**
   * Gets the component by calling the single method of the provider interface it is handed; the
   * lambda keeps no state.
   */
  override val provideComponent: (RecipientSelectionFeatureDagger_ProvideRecipientSelectionScreen_FeatureComponentProvider) -> RecipientSelectionFeatureDagger_ProvideRecipientSelectionScreen_FeatureComponent = { provider ->
    provider.provideRecipientSelectionFeatureDagger_ProvideRecipientSelectionScreen_FeatureComponent()
  }
}
