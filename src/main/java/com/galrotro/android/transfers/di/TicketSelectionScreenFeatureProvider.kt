/*
 * Describes the ticket selection screen to the ComposeFeatureProvider machinery. Its type
 * arguments bind three things: the screen's dependencies, a PresentationRuntimeOnlyDependencies
 * wrapping the ticket OolongRuntimeHelper; its feature component; and the interface that exposes
 * that component. The discovery-module factory creates it and names it with
 * TicketSelectionPresentation's qualified name.
 */
package com.galrotro.android.transfers.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionMessage
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionProps
import com.galrotro.android.transfers.presentation.ticketselection.TransferTicketSelectionModel
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

/**
 * name comes from the caller, and the discovery factory passes the presentation class's qualified
 * name.
 */
public class TicketSelectionScreenFeatureProvider(
  override val name: String,
) : ComposeFeatureProvider<
  PresentationRuntimeOnlyDependencies<OolongRuntimeHelper<TicketSelectionMessage, TransferTicketSelectionModel, TicketSelectionProps, Parcelable>>,
  TicketSelectionFeatureDagger_ProvideTicketSelectionScreen_FeatureComponent,
  TicketSelectionFeatureDagger_ProvideTicketSelectionScreen_FeatureComponentProvider> {
  /**
   * Gets the component by calling the single method of the provider interface it is handed; the
   * lambda keeps no state.
   */
  override val provideComponent: (TicketSelectionFeatureDagger_ProvideTicketSelectionScreen_FeatureComponentProvider) -> TicketSelectionFeatureDagger_ProvideTicketSelectionScreen_FeatureComponent = { provider ->
    provider.provideTicketSelectionFeatureDagger_ProvideTicketSelectionScreen_FeatureComponent()
  }
}
