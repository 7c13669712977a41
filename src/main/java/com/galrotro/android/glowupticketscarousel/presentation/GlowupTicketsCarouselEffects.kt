/*
 * Builds the side effects for the tickets carousel screen, plus the mappings that turn ticket data
 * into tracking values. Each method on GlowupTicketsCarouselEffects returns a suspending lambda
 * that runs in a CoroutineScope and receives a relay for sending Message values back; nothing runs
 * until the caller invokes that lambda. observeTicketData turns the repository's Rx stream into a
 * flow and relays TicketDataLoaded or TicketGroupLoadFailed. fetchGoogleWalletUri relays the
 * wallet result, and downloadPdf reports a tracking event tagged with PAGE and a page view id.
 */
package com.galrotro.android.glowupticketscarousel.presentation

import android.net.Uri
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GoogleWalletRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GoogleWalletRepositoryImpl
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.PartiesShareLinkNavDestination
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.parties.SharePartyEffectsProviderParams
import com.galrotro.domain.common.model.party.PartiesClaimedProps
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.java.tracker.OnSellClickActionEffectService
import com.galrotro.java.tracker.OnUserTicketsActionClickActionEffectService
import com.galrotro.java.tracker.OnUserTicketsTicketCarouselDismissActionEffectService
import com.galrotro.java.tracker.OnUserTicketsTicketDownloadActionEffectService
import com.galrotro.java.tracker.OnUserTicketsTicketGroupNotesShowActionEffectService
import com.galrotro.java.tracker.OnUserTicketsTicketGroupShowActionEffectService
import com.galrotro.java.tracker.OnUserTicketsTicketShowActionEffectService
import com.galrotro.java.tracker.OnUserTicketsTicketStackCardClickActionEffectService
import com.galrotro.java.tracker.OnUserTicketsTicketStackDismissActionEffectService
import com.galrotro.java.tracker.OnUserTicketsTicketStackShowActionEffectService
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketDisplayType
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketPartiesClaimStatus
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

/**
 * Maps a [PartiesClaimedProps] claim state to the corresponding tracking constant.
 * Returns null if there is no claim state.
 */
public fun PartiesClaimedProps?.toTrackingClaimStatus(): TsmEnumUserTicketsTicketPartiesClaimStatus? =
    when (this) {
        is PartiesClaimedProps.Reserved -> TsmEnumUserTicketsTicketPartiesClaimStatus.HOST_CLAIMED
        is PartiesClaimedProps.ClaimedByYou -> TsmEnumUserTicketsTicketPartiesClaimStatus.GUEST_CLAIMED
        is PartiesClaimedProps.ClaimedByGuest -> TsmEnumUserTicketsTicketPartiesClaimStatus.GUEST_CLAIMED
        is PartiesClaimedProps.Unclaimed -> TsmEnumUserTicketsTicketPartiesClaimStatus.GUEST_PENDING
        null -> null
    }

/**
 * Maps an [EventTicketGroup.DisplayMode] to the corresponding tracking enum.
 * Returns null for display modes that have no tracking equivalent.
 */
public fun EventTicketGroup.DisplayMode.toTrackingDisplayType(): TsmEnumUserTicketsTicketDisplayType? {
    // The when has no else branch, so adding a DisplayMode value forces a choice here at compile
    // time. ENHANCED, PASSES and DIRECT_CONNECT are tracked with no display type.
    return when (this) {
        EventTicketGroup.DisplayMode.BARCODE_SQUARE,
        EventTicketGroup.DisplayMode.BARCODE_RECTANGLE,
        EventTicketGroup.DisplayMode.EXTENDED
        -> TsmEnumUserTicketsTicketDisplayType.BARCODE

        EventTicketGroup.DisplayMode.OPEN
        -> TsmEnumUserTicketsTicketDisplayType.OPEN

        EventTicketGroup.DisplayMode.PDF -> TsmEnumUserTicketsTicketDisplayType.PDF

        EventTicketGroup.DisplayMode.PLACEHOLDER
        -> TsmEnumUserTicketsTicketDisplayType.PLACEHOLDER

        EventTicketGroup.DisplayMode.SCREENSHOT
        -> TsmEnumUserTicketsTicketDisplayType.SCREENSHOT

        EventTicketGroup.DisplayMode.ENHANCED,
        EventTicketGroup.DisplayMode.PASSES,
        EventTicketGroup.DisplayMode.DIRECT_CONNECT
        -> null
    }
}
/**
 * Maps an [EventTicketGroup] to its tracking ticket type: the serialized name of its pass type,
 * or `regular` when there is none.
 */
public fun EventTicketGroup.toTrackingTicketType(): String =
    passType?.serializedName ?: "regular"

/**
 * Holds the navigator, the main dispatcher, the ticket, wallet and PDF repositories, and a set of
 * tracking services. Every field is a val and no other state is kept, so one instance can build
 * any number of effects.
 */
class GlowupTicketsCarouselEffects @Inject constructor(
    val navigator: Navigator,
    val mainDispatcher: MainDispatcher,
    val eventTicketsRepository: EventTicketsRepository,
    val googleWalletRepository: GoogleWalletRepository,
    val pdfRepository: PdfRepository,
    val ticketGroupShowEffectService: OnUserTicketsTicketGroupShowActionEffectService,
    val ticketShowEffectService: OnUserTicketsTicketShowActionEffectService,
    val ticketDownloadEffectService: OnUserTicketsTicketDownloadActionEffectService,
    val ticketGroupNotesShowEffectService: OnUserTicketsTicketGroupNotesShowActionEffectService,
    val actionClickEffectService: OnUserTicketsActionClickActionEffectService,
    val sellClickEffectService: OnSellClickActionEffectService,
    val ticketStackShowEffectService: OnUserTicketsTicketStackShowActionEffectService,
    val ticketStackCardClickEffectService: OnUserTicketsTicketStackCardClickActionEffectService,
    val ticketStackDismissEffectService: OnUserTicketsTicketStackDismissActionEffectService,
    val ticketCarouselDismissEffectService: OnUserTicketsTicketCarouselDismissActionEffectService,
) {

    /**
     * Effect that, for a PDF group with a PDF URL, downloads the file and then fires a download
     * tracking event. For any other display mode, or when pdf or its url is null, it does nothing.
     * Tracking runs only after downloadPdf returns, so a thrown download error skips it. For a PDF
     * group of 3 tickets, quantity is 3L and displayType maps to PDF.
     */
    fun downloadPdf(
        ticketGroup: EventTicketGroup,
        eventId: EventId,
        pageViewId: String,
    ): suspend CoroutineScope.((Message) -> Unit) -> Any? = { eventRelay ->
        when (ticketGroup.displayMode) {
            EventTicketGroup.DisplayMode.PDF -> {
                ticketGroup.pdf?.url?.let { pdfUrl ->
                    pdfRepository.downloadPdf(ticketGroup.id, pdfUrl)
                    // The tracking service returns an effect of its own, which is run at once in
                    // this scope with a relay that forwards its messages as Message.
                    ticketDownloadEffectService.userTicketsTicketDownloadEffect(
                        eventId = eventId.toLegacyEventIdOrDefault(),
                        quantity = ticketGroup.tickets.size.toLong(),
                        ticketGroupId = ticketGroup.id,
                        displayType = ticketGroup.displayMode.toTrackingDisplayType(),
                        page = PAGE,
                        pageViewId = pageViewId
                    )(this) { eventRelay(it as Message) }
                }
            }

            else -> Unit
        }
    }

    /**
     * firstOrError takes only the first URI; if the source completes without one, the error
     * handler reports GoogleWalletUriFailed with a NoSuchElementException.
     */
    fun fetchGoogleWalletUri(walletUrl: String): suspend CoroutineScope.((Message) -> Unit) -> Any? = { eventRelay ->
        val uri = try {
            (googleWalletRepository as GoogleWalletRepositoryImpl)
                .getGoogleWalletUri(walletUrl)
                .firstOrError()
                .await()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops normally instead of being relayed as
            // a wallet error.
            throw e
        } catch (e: Throwable) {
            // Any other failure, including a NoSuchElementException from an empty source, becomes
            // GoogleWalletError. Returning null then skips the success message below, so at most
            // one message is sent.
            eventRelay(Message.GoogleWalletError(e))
            null
        }
        uri?.let { eventRelay(Message.GoogleWalletUriReceived(it as Uri)) }
    }

    /**
     * Effect that asks the repository to load the event's tickets and waits for the result. It
     * relays no message, and a failed load is swallowed, leaving the block's result as Unit.
     */
    fun loadTicketGroup(eventId: EventId): suspend CoroutineScope.((Message) -> Unit) -> Any? = {
        try {
            eventTicketsRepository.loadData(eventId.value, null, true).await()
        } catch (e: Exception) {
            Unit
        }
    }

    /**
     * Effect that navigates to the share-link destination built from the share URL, the host
     * identifier and the optional title. It launches on the main dispatcher and returns the Job
     * without waiting for navigation to finish.
     */
    fun navigateToSharePartyLink(
        shareUrl: String,
        hostIdentifier: String,
        eventTitle: TitleMetadata?,
    ): suspend CoroutineScope.((Message) -> Unit) -> Any? = {
        launch(mainDispatcher) {
            navigator.navigate(
                PartiesShareLinkNavDestination(
                    SharePartyEffectsProviderParams(shareUrl, hostIdentifier, eventTitle)
                )
            )
        }
    }

    /**
     * Long-running effect that collects the event's ticket stream until the stream completes or
     * the scope is cancelled; collectLatest drops handling of an older emission when a newer one
     * arrives. Each Content emission yields one TicketDataLoaded, Loading is ignored, and Error
     * yields TicketGroupLoadFailed with its throwable.
     */
    fun observeTicketData(
        eventId: EventId,
        ticketGroupId: String?,
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = { eventRelay ->
        eventTicketsRepository
            .observeData(eventId.value)
            .asFlow()
            .collectLatest { content ->
                when (val data: DayOfEventData<*> = content) {
                    is DayOfEventData.Content -> {
                        val response = data.response as EventTicketsResponse
                        // Missing ticket group or pass lists become empty lists, so the message
                        // never carries null lists.
                        val ticketGroups = response.ticketGroups?.data ?: emptyList()
                        val passes = response.passes?.data ?: emptyList()
                        // A ticket group is looked up first, then the passes
                        val ticketGroup = ticketGroups.find { it.id == ticketGroupId }
                            ?: passes.find { it.id == ticketGroupId }
                        val schedule = response.schedule
                        // Only the first party is kept; with an empty or null party list, party is
                        // null.
                        val party = response.parties?.data?.firstOrNull()
                        val displayInfo = response.displayInfo

                        // One message carries both the selected group and the full lists. When no
                        // group or pass matched ticketGroupId, ticketGroup is null but groups and
                        // passes are still sent.
                        eventRelay(
                            Message.TicketDataLoaded(
                                ticketGroup = ticketGroup,
                                groups = ticketGroups,
                                passes = passes,
                                schedule = schedule,
                                party = party,
                                displayInfo = displayInfo
                            )
                        )
                    }

                    is DayOfEventData.Loading -> Unit

                    is DayOfEventData.Error -> eventRelay(
                        Message.TicketGroupLoadFailed(data.throwable)
                    )
                }
            }
    }

    companion object {
        /**
         * Page name sent with the download tracking event in downloadPdf.
         */
        const val PAGE: String = "eventticket_expanded"
    }
}
