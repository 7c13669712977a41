package com.galrotro.android.glowupticketscarousel.presentation

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GoogleWalletRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.tracker.PageName
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.PartiesShareLinkNavDestination
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.parties.SharePartyEffectsProviderParams
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.domain.common.model.tickets.EventTicketGroup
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

import dev.zacsweers.metro.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * Each method returns an effect: a suspend lambda run in the caller's CoroutineScope that reports
 * results by passing Message values to the relay it receives.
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

    fun downloadPdf(
        ticketGroup: EventTicketGroup,
        eventId: EventId,
        pageViewId: String,
    ): suspend CoroutineScope.((Message) -> Unit) -> Any? = {
        when (ticketGroup.displayMode) {
            // Every other display mode is a no-op.
            EventTicketGroup.DisplayMode.PDF -> {
                // Nothing happens without a PDF URL, and nothing is ever relayed to the update.
                ticketGroup.pdf?.url?.let { pdfUrl ->
                    pdfRepository.downloadPdf(ticketGroup.id, pdfUrl)
                    // Tracking runs only after downloadPdf returns, so a download that throws is
                    // not tracked.
                    ticketDownloadEffectService.userTicketsTicketDownloadEffect(
                        eventId = eventId.toLegacyEventIdOrDefault(),
                        ticketAmount = ticketGroup.tickets.size,
                        ticketGroupId = ticketGroup.id,
                        displayType = toTrackingDisplayType(ticketGroup.displayMode),
                        page = PAGE,
                        pageViewId = pageViewId
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * firstOrError takes only the first URI; if the source completes without one, the error
     * callback reports GoogleWalletUriFailed with a NoSuchElementException.
     */
    fun fetchGoogleWalletUri(walletUrl: String): suspend CoroutineScope.((Message) -> Unit) -> Any? = { eventRelay ->
        googleWalletRepository
            .getGoogleWalletUri(walletUrl)
            .firstOrError()
            .subscribe(
                { eventRelay(Message.GoogleWalletUriRetrieved(it)) },
                { eventRelay(Message.GoogleWalletUriFailed(it)) }
            )
    }

    fun loadTicketGroup(eventId: EventId): suspend CoroutineScope.((Message) -> Unit) -> Any? = {
        try {
            // This effect never sends a message: an exception from the load is dropped here.
            eventTicketsRepository.loadData(eventId.value, null, true)
        } catch (e: Exception) {
            Unit
        }
    }

    fun navigateToSharePartyLink(
        shareUrl: String,
        hostIdentifier: String,
        eventTitle: TitleMetadata,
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
     * collectLatest cancels handling of the previous emission when a new one arrives, so only the
     * newest data is relayed.
     */
    fun observeTicketData(
        eventId: EventId,
        ticketGroupId: String?,
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = { eventRelay ->
        eventTicketsRepository
            .observeData(eventId.value)
            .asFlow()
            .collectLatest { data ->
                when (data) {
                    is DayOfEventData.Content -> {
                        val response = data.response
                        // Missing ticket groups or passes become empty lists, so both lookups
                        // still run and yield null instead of failing.
                        val ticketGroups = response.ticketGroups?.data ?: emptyList()
                        val passes = response.passes?.data ?: emptyList()
                        // A ticket group is looked up first, then the passes
                        val ticketGroup = ticketGroups.find { it.id == ticketGroupId }
                            ?: passes.find { it.id == ticketGroupId }
                        val schedule = response.schedule
                        // Only the first party is passed on; any others are dropped.
                        val party = response.parties?.data?.firstOrNull()
                        val displayInfo = response.displayInfo

                        eventRelay(
                            Message.TicketDataLoaded(
                                ticketGroup = ticketGroup,
                                ticketGroups = ticketGroups,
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
        @JvmField
        val PAGE: String

        init {
            // Initializes PageName before the page name is set
            PageName.BROWSE_BY_CATEGORY
            // PAGE is the page value used for download tracking in downloadPdf.
            PAGE = "eventticket_expanded"
        }
    }
}
