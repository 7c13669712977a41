/*
 * Supplies the transfer summary screen's side effects as suspend lambdas that run in a
 * CoroutineScope and report back through an emitter of TransferSummaryMessage. Ticket loading
 * reads one value from the observed event tickets. Sending builds a TransferRequest from the
 * model's selected recipient and tickets, then emits success or failure. Success tracking is a
 * separate effect, while provided effects are delegated to the helper's proxy. Every analytics
 * call casts transferSummaryAnalytics to Analytics, so the bound implementation must also be an
 * Analytics or the cast throws.
 */
package com.galrotro.android.transfers.presentation.transfersummary

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.ReviewPromptRequester
import com.galrotro.android.transfers.core.model.Recipient
import com.galrotro.android.transfers.core.repository.TransfersRepository
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.eventtickets.core.logic.ObserveEventTicketsLogic
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.eventtickets.core.logic.RefreshEventTicketsLogic
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmTransfersCreateSuccess
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

@Inject
class TransferSummaryEffects(
    helper: ProvidedEffectsHelper<TransferSummaryProvidedEffects>,
    private val observeEventTickets: ObserveEventTicketsLogic,
    private val refreshEventTicketsLogic: RefreshEventTicketsLogic,
    private val transfersRepository: TransfersRepository,
    private val analytics: ActionTracker,
    private val transferSummaryAnalytics: TransferSummaryAnalytics,
    val reviewPromptRequester: ReviewPromptRequester,
) : TransferSummaryProvidedEffects by helper.proxied() {

    /**
     * Collects only the first observed value and then stops, so later ticket updates are not
     * emitted. The fold's first branch emits OnEventTicketsError and the second emits
     * OnGetEventTicketsResponse.
     */
    fun getEventTickets(
        eventId: EventId,
    ): suspend CoroutineScope.((TransferSummaryMessage) -> Unit) -> Unit = { emitMessage ->
        observeEventTickets(eventId)
            .distinctUntilChanged()
            .first()
            .fold(
                { emitMessage(TransferSummaryMessage.OnEventTicketsError(it)) },
                { emitMessage(TransferSummaryMessage.OnGetEventTicketsResponse(it)) },
            )
    }

    /**
     * Emits no message, and the refresh result is returned as Any?.
     */
    fun refreshEventTickets(
        eventId: EventId,
    ): suspend CoroutineScope.((TransferSummaryMessage) -> Unit) -> Any? = {
        refreshEventTicketsLogic(eventId)
    }

    /**
     * A User recipient fills only recipientId. Email and Phone recipients, local or not, fill only
     * their contact field, and an empty string becomes null. For example, Recipient.Email("")
     * sends no contact at all. Quantity is the number of selected ids, so three ids give quantity
     * 3.
     */
    fun sendTransfer(
        model: TransferSummaryModel,
    ): suspend CoroutineScope.((TransferSummaryMessage) -> Unit) -> Unit = { emitMessage ->
        val recipient = model.selectedRecipient
        val selectedTickets = model.selectedTicketIds
        val quantity = selectedTickets.size

        val request = TransferRequest(
            recipientId = (recipient as? Recipient.User)?.user?.id,
            recipientEmail = when (recipient) {
                is Recipient.Email -> recipient.address
                is Recipient.Local.Email -> recipient.address
                else -> null
            }.takeUnless { it.isNullOrEmpty() },
            recipientPhone = when (recipient) {
                is Recipient.Phone -> recipient.number
                is Recipient.Local.Phone -> recipient.number
                else -> null
            }.takeUnless { it.isNullOrEmpty() },
            ticketIds = selectedTickets,
            quantity = quantity,
            pricePerTicket = null,
        )

        transfersRepository.sendTransfer(request)
            .fold(
                {
                    // The transfer summary analytics binding is backed by Analytics
                    (transferSummaryAnalytics as Analytics).logEvent("Transfer Send", "Send", label = "failure")
                    // Failure is logged before the message is emitted.
                    emitMessage(TransferSummaryMessage.TransferFailure(it))
                },
                {
                    // Success emits only the message; success analytics come from
                    // trackTransferCreateSuccess.
                    emitMessage(TransferSummaryMessage.TransferSuccess(it))
                }
            )
    }

    /**
     * Joins the non-null ticket group ids with commas and the event ids with dashes, so groups [7,
     * null, 9] and events 1, 2 give "7,9" and "1-2". A null transfer leaves both values, the
     * quantity and the id null.
     */
    fun trackTransferCreateSuccess(
        response: TransferResponse,
    ): suspend CoroutineScope.((TransferSummaryMessage) -> Unit) -> Unit = {
        val ticketGroupIds = response.transfer?.ticketGroups?.mapNotNull { it.id }?.joinToString(separator = ",")
        val eventIds = response.transfer?.events?.joinToString(separator = "-", transform = { it.id.toString() })

        val summaryAnalytics = transferSummaryAnalytics as Analytics
        summaryAnalytics.logEvent("Transfer Send", "Send", label = "success")
        summaryAnalytics.logScreen("Transfer Send: Sent")
        analytics.track(
            TsmTransfersCreateSuccess(
                response.transfer?.quantity?.toLong(), response.transfer?.id
            ).apply {
                // Ids are assigned after construction, inside apply, so they are set before track
                // runs.
                this.ticket_group_ids = ticketGroupIds
                this.event_ids = eventIds
            }
        )
    }
}
