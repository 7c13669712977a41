/*
 * Runs the transfer summary screen as an init/update/view loop. Init fetches the event's tickets.
 * Update folds each message into a copy of the model and returns the effect to run next. View
 * turns the model into props whose callbacks send messages back into update. The screen stays in
 * Loading until a ticket response is stored, while transferStatus moves through Loading to Success
 * or Failure; closing finishes the flow, and requests a review prompt first only after a success.
 */
package com.galrotro.android.transfers.presentation.transfersummary

import com.galrotro.domain.common.ui.WindowInsetsConfig
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.presentation.Async
import kotlinx.coroutines.CoroutineScope
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

@Inject
internal class TransferSummaryPresentation(
    private val effects: TransferSummaryEffects,
    private val windowInsetsConfig: WindowInsetsConfig,
) : OolongPresentation<TransferSummaryMessage, TransferSummaryModel, TransferSummaryProps> {
    /**
     * Starts the ticket lookup for the model's event as soon as the loop begins.
     */
    override val init: (TransferSummaryModel) -> Effect<TransferSummaryMessage> = { model ->
        effects.getEventTickets(model.eventId)
    }

    override val update: (TransferSummaryMessage, TransferSummaryModel) -> Pair<TransferSummaryModel, Effect<TransferSummaryMessage>> = { msg, model ->
        when (msg) {
            is TransferSummaryMessage.OnEventTicketsError -> {
                // A lookup error stores no failure; resetting to Uninitialized makes view keep
                // rendering Loading.
                Pair(model.copy(eventTicketsResponse = Async.Uninitialized), none())
            }

            is TransferSummaryMessage.OnGetEventTicketsResponse -> {
                Pair(model.copy(eventTicketsResponse = Async.Success(msg.response)), none())
            }

            is TransferSummaryMessage.SubmitTransfer -> {
                // Marks the submission as in progress so the props see Loading, while the request
                // is given the model as it was before this copy.
                Pair(
                    model.copy(transferStatus = Async.Loading),
                    effects.sendTransfer(model),
                )
            }

            is TransferSummaryMessage.TransferFailure -> {
                Pair(model.copy(transferStatus = Async.Failure(msg.failure)), none())
            }

            is TransferSummaryMessage.TransferSuccess -> {
                // Success is stored so that a later Closed message can see it and request a review
                // prompt.
                Pair(
                    model.copy(transferStatus = Async.Success(msg.response)),
                    batch(
                        // track successful transfer event
                        effects.trackTransferCreateSuccess(msg.response),

                        // refresh the event's tickets
                        effects.refreshEventTickets(model.eventId),
                    ),
                )
            }

            is TransferSummaryMessage.ResetTransferStatus -> {
                // Returns the status to Uninitialized, the same state as before any submission.
                Pair(model.copy(transferStatus = Async.Uninitialized), none())
            }

            is TransferSummaryMessage.Closed -> {
                // For example, Closed after TransferSuccess batches the review prompt with
                // finishTransfer, while Closed after a failure, a reset or no submission only
                // finishes.
                val effect = if (model.transferStatus is Async.Success) {
                    // The review prompt sends no message back.
                    val reviewPromptEffect: suspend CoroutineScope.((TransferSummaryMessage) -> Unit) -> Unit = {
                        effects.reviewPromptRequester.requestReviewPrompt()
                    }
                    val finishEffect = effects.finishTransfer()

                    batch(reviewPromptEffect, finishEffect)
                } else {
                    effects.finishTransfer()
                }
                // The model is returned unchanged, so closing only produces effects.
                Pair(model, effect)
            }
        }
    }

    /**
     * Each callback captures send, so UI actions re-enter update as messages.
     */
    override val view: (TransferSummaryModel, (TransferSummaryMessage) -> Unit) -> TransferSummaryProps = { model, send ->
        when (val eventTickets = model.eventTicketsResponse) {
            Async.Loading,
            Async.Uninitialized,
            -> {
                TransferSummaryProps.Loading
            }

            is Async.Failure -> {
                // Update never stores a Failure in eventTicketsResponse, so reaching this branch
                // throws IllegalStateException.
                error("This is not possible")
            }

            is Async.Success -> {
                // A Success is only built from OnGetEventTicketsResponse, which always carries a response.
                val response = eventTickets.data!!
                // Display fields are read through nullable chains, so a response without display
                // info yields a null title and null images instead of failing.
                TransferSummaryProps.Loaded(
                    selectedRecipient = model.selectedRecipient,
                    selectedTicketIds = model.selectedTicketIds,
                    schedule = response.schedule,
                    eventTitle = response.displayInfo?.title,
                    performerImages = response.displayInfo?.layoutStyles?.performerImage?.images,
                    onSubmitTransfer = {
                        send(TransferSummaryMessage.SubmitTransfer)
                    },
                    onResetTransferStatus = {
                        send(TransferSummaryMessage.ResetTransferStatus)
                    },
                    onClosed = {
                        send(TransferSummaryMessage.Closed)
                    },
                    transferStatus = model.transferStatus,
                    shouldApplyWindowInsets = windowInsetsConfig.shouldApplyWindowInsets,
                )
            }
        }
    }
}
