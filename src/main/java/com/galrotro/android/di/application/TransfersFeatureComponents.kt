package com.galrotro.android.di.application

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.di.application.GalroTroApplicationGraph.Impl.GalroTroActivityGraphImpl
import com.galrotro.android.transfers.di.TicketSelectionFeatureDagger_ProvideTicketSelectionScreen_FeatureComponent
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionEffects
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionMessage
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionPresentation
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionProps
import com.galrotro.android.transfers.presentation.ticketselection.TransferTicketSelectionModel
import com.galrotro.eventtickets.core.logic.ObserveEventTicketsLogic
import com.galrotro.oolong.android.OolongRuntimeHelper

/*
 * The screens of sending tickets (the day-of-event transfer routes): choosing the tickets to send
 * among the event's held tickets, as the app's event tickets cache holds them.
 */

/** The ticket selection screen, over the event tickets the app has observed. */
internal fun GalroTroActivityGraphImpl.transferTicketSelectionScreenComponent(): TicketSelectionFeatureDagger_ProvideTicketSelectionScreen_FeatureComponent {
  val app = galroTroApplicationGraphImpl
  val presentation = TicketSelectionPresentation(
    TicketSelectionEffects(app.provideObserveEventTicketsLogicProvider.value as ObserveEventTicketsLogic),
    app.applicationGraphModuleInstance.provideWindowInsetsConfig(),
  )
  return object : TicketSelectionFeatureDagger_ProvideTicketSelectionScreen_FeatureComponent {
    override val dependencies = PresentationRuntimeOnlyDependencies(
      OolongRuntimeHelper<TicketSelectionMessage, TransferTicketSelectionModel, TicketSelectionProps, Parcelable>(
        presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher,
      ),
    )
  }
}
