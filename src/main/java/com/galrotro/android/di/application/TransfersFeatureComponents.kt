/*
 * Builds the three transfer screens on the activity graph, each with a new presentation and an
 * Oolong runtime. Ticket selection reads the observed event tickets. Recipient selection combines
 * the transfers repository with the device contacts database. The summary observes and refreshes
 * the tickets, sends through the transfers repository and reports to the trackers and review
 * prompt. Only the summary has a provided-effects helper, so the two earlier screens return
 * runtime-only dependencies. Every builder reads its repository and logic from the application
 * graph's provider values, which must be of the cast types or the build throws.
 */
package com.galrotro.android.di.application

import android.os.Parcelable
import com.galrotro.oolong.core.effects.DefaultProvidedEffectsHelper
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.social.contacts.AndroidContactsDatabase
import com.galrotro.android.transfers.core.repository.TransfersRepository
import com.galrotro.android.transfers.di.RecipientSelectionFeatureDagger_ProvideRecipientSelectionScreen_FeatureComponent
import com.galrotro.android.transfers.di.TransferSummaryFeatureDagger_ProvideTransferSummaryScreen_FeatureComponent
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientEffects
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientMessage
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientModel
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientPresentation
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientProps
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryEffects
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryMessage
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryModel
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryPresentation
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryProps
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryProvidedEffects
import com.galrotro.android.di.application.GalroTroApplicationGraph.Impl.GalroTroActivityGraphImpl
import com.galrotro.android.transfers.di.TicketSelectionFeatureDagger_ProvideTicketSelectionScreen_FeatureComponent
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionEffects
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionMessage
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionPresentation
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionProps
import com.galrotro.android.transfers.presentation.ticketselection.TransferTicketSelectionModel
import com.galrotro.eventtickets.core.logic.ObserveEventTicketsLogic
import com.galrotro.eventtickets.core.logic.RefreshEventTicketsLogic
import com.galrotro.oolong.android.OolongRuntimeHelper

/*
 * The screens of sending tickets (the day-of-event transfer routes): choosing the tickets to send
 * among the event's held tickets, as the app's event tickets cache holds them, then the recipient
 * (the device's contacts, or the API's suggestions) and the summary that sends the transfer.
 */

/** The ticket selection screen, over the event tickets the app has observed. */
internal fun GalroTroActivityGraphImpl.transferTicketSelectionScreenComponent(): TicketSelectionFeatureDagger_ProvideTicketSelectionScreen_FeatureComponent {
  // Uses no container here, since this screen needs no helper, crash reporter or logger.
  val app = galroTroApplicationGraphImpl
  // The effects get only the ticket observation logic, the same provider the summary screen reads;
  // the presentation also takes the window insets config.
  val presentation = TicketSelectionPresentation(
    TicketSelectionEffects(app.provideObserveEventTicketsLogicProvider.value as ObserveEventTicketsLogic),
    app.applicationGraphModuleInstance.provideWindowInsetsConfig(),
  )
  // A new component per call, holding only the runtime.
  return object : TicketSelectionFeatureDagger_ProvideTicketSelectionScreen_FeatureComponent {
    // PresentationRuntimeOnlyDependencies carries the runtime without any provided-effects helper;
    // the type arguments fix message, model, props and Parcelable saved state.
    override val dependencies = PresentationRuntimeOnlyDependencies(
      OolongRuntimeHelper<TicketSelectionMessage, TransferTicketSelectionModel, TicketSelectionProps, Parcelable>(
        presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher,
      ),
    )
  }
}

/** The recipient selection: a typed email or phone (matched in the device's contacts), else the API's suggestions. */
internal fun GalroTroActivityGraphImpl.transferRecipientSelectionScreenComponent(): RecipientSelectionFeatureDagger_ProvideRecipientSelectionScreen_FeatureComponent {
  // Same application graph; like ticket selection, this builder has no helper.
  val app = galroTroApplicationGraphImpl
  // The contacts database is built over the application from the graph, and the transfers
  // repository is read from the same provider the summary screen uses.
  val presentation = TransferRecipientPresentation(
    TransferRecipientEffects(app.provideTransfersRepositoryProvider.value as TransfersRepository, AndroidContactsDatabase(app.provideApplicationProvider())),
    app.applicationGraphModuleInstance.provideWindowInsetsConfig(),
  )
  // A new component per call, holding only the runtime.
  return object : RecipientSelectionFeatureDagger_ProvideRecipientSelectionScreen_FeatureComponent {
    // The runtime uses the no-parallelism computation, main and IO dispatchers, in that order.
    override val dependencies = PresentationRuntimeOnlyDependencies(
      OolongRuntimeHelper<TransferRecipientMessage, TransferRecipientModel, TransferRecipientProps, Parcelable>(
        presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher,
      ),
    )
  }
}

/** The transfer summary: the chosen tickets and recipient, sent through the transfers API. */
internal fun GalroTroActivityGraphImpl.transferSummaryScreenComponent(): TransferSummaryFeatureDagger_ProvideTransferSummaryScreen_FeatureComponent {
  // The summary is the only transfer screen that builds a provided-effects helper.
  val app = galroTroApplicationGraphImpl
  // Supplies the crash reporter, the logger and the transfer summary analytics used below.
  val container = app.legacySingletonBridgeModuleInstance.container
  // This helper instance goes into TransferSummaryEffects and into the returned dependencies, so
  // both hold the same object.
  val helper = DefaultProvidedEffectsHelper(TransferSummaryProvidedEffects::class.java, container.crashReporter, container.logger)
  // The effects combine ticket observation and refresh logic, the transfers repository, the action
  // tracker, the container's summary analytics and a review prompt requester from the legacy
  // module. Each provider value is cast to its expected type, and a mismatch throws here.
  val presentation = TransferSummaryPresentation(
    TransferSummaryEffects(
      helper,
      app.provideObserveEventTicketsLogicProvider.value as ObserveEventTicketsLogic,
      app.provideRefreshEventTicketsLogicProvider.value as RefreshEventTicketsLogic,
      app.provideTransfersRepositoryProvider.value as TransfersRepository,
      app.provideActionTrackerProvider(),
      container.transferSummaryAnalytics,
      app.legacySingletonBridgeModuleInstance.provideReviewPromptRequester(),
    ),
    app.applicationGraphModuleInstance.provideWindowInsetsConfig(),
  )
  // A new component per call, carrying the runtime and the shared helper.
  return object : TransferSummaryFeatureDagger_ProvideTransferSummaryScreen_FeatureComponent {
    // The runtime is built over the same three dispatchers as the other transfer screens.
    override val dependencies = PresentationDependencies<OolongRuntimeHelper<TransferSummaryMessage, TransferSummaryModel, TransferSummaryProps, Parcelable>, TransferSummaryProvidedEffects>(
      OolongRuntimeHelper(presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher),
      helper,
    )
  }
}
