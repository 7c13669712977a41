/*
 * Presents the tickets of one ticket group, or pass, as a carousel and routes the user's actions
 * to other screens. setData stores the group, ticket and user ids, then pushes the event id into
 * triggerRelay. In start, two io pipelines use that id: one observes repository data into
 * eventDataRelay, the other triggers a load. Content data is mapped into a view model, merged into
 * viewModelRelay and rendered together with the brightness state. Back requests and PDF download
 * states are also bound to the view.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfDownloadState
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.setOrUpdateValue
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.PartiesOverviewNavDestination
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.navigation.utils.ActivitySafeNavigator
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * When isPartiesEnabled is false, every content model gets PartiesStatus.Disabled, whatever the
 * response says.
 */
class TicketsCarouselPresenterImpl(
    private val eventTicketsRepository: EventTicketsRepository,
    private val pdfRepository: PdfRepository,
    private val dayOfEventNavigator: DayOfEventNavigator,
    navigator: ActivitySafeNavigator,
    private val screenBrightnessHelper: ScheduleBrightnessHelper,
    private val isPartiesEnabled: Boolean,
    rxSchedulerFactory: RxSchedulerFactory2,
) : BasePresenter<TicketsCarouselView>(
    observeOn = rxSchedulerFactory.main(),
), TicketsCarouselPresenter {
    /**
     * The app-wide navigator, used only for the parties overview; the screens inside this flow go
     * through dayOfEventNavigator.
     */
    private val navigator: Navigator = navigator

    /**
     * Read only inside the mapping in start, which runs after triggerRelay emits; setData assigns
     * this before it emits.
     */
    private lateinit var ticketGroupId: String
    /**
     * Empty means no ticket to preselect, so indexOfFirst gives -1 unless a ticket's id is itself
     * empty.
     */
    private var ticketId: String = ""
    /**
     * Replays the last event id, so start still receives an id set earlier; each new id switches
     * both io pipelines to it.
     */
    private val triggerRelay: BehaviorRelay<String> = BehaviorRelay.create()
    /**
     * Holds the latest repository state; only its Content values reach the view.
     */
    private val eventDataRelay: BehaviorRelay<DayOfEventData> = BehaviorRelay.create()

    /**
     * The last content model, which is what gets rendered; whether it already has tickets decides
     * if a preselection index is applied.
     */
    private val viewModelRelay: BehaviorRelay<TicketsCarouselViewModel.ContentViewModel> = BehaviorRelay.create()

    /**
     * Not replayed, so a back request reaches only the subscriber present at the time.
     */
    private val backRequests: PublishRelay<Unit> = PublishRelay.create()

    /**
     * Null when no user id is given or it does not parse as a Long.
     */
    private var userId: Long? = null

    /**
     * Leaves the screen through the day-of-event flow navigator.
     */
    override fun navigateBack() {
        dayOfEventNavigator.back()
    }

    /**
     * Opens the notes screen for the given group with the supplied text.
     */
    override fun navigateToAdditionalNotes(ticketGroup: EventTicketGroup, notes: String) {
        dayOfEventNavigator.navigate(
            DayOfEventScreen.EventTickets.AdditionalNotes(
                ticketsGroup = ticketGroup,
                note = notes,
            )
        )
    }

    /**
     * Goes through the app-wide navigator instead of the day-of-event flow.
     */
    override fun navigateToPartyOverview(eventId: Long, partyId: Long) {
        navigator.navigate(
            destination = PartiesOverviewNavDestination(
                PartiesOverviewNavDestination.Args(
                    eventId,
                    partyId,
                )
            )
        )
    }

    /**
     * The response, group, chosen tickets and prefill flag are passed to the sell screen
     * unchanged.
     */
    override fun navigateToSell(
        parent: EventTicketsResponse,
        ticketGroup: EventTicketGroup,
        tickets: List<EventTicket>,
        preFillPriceInPartyMode: Boolean,
    ) {
        dayOfEventNavigator.navigate(
            DayOfEventScreen.Sell.Ticket(
                parent = parent,
                ticketGroup = ticketGroup,
                tickets = tickets,
                preFillPriceInPartyMode = preFillPriceInPartyMode,
            ),
        )
    }

    /**
     * Same as selling, but without the parent response.
     */
    override fun navigateToSend(
        ticketGroup: EventTicketGroup,
        tickets: List<EventTicket>,
        preFillPriceInPartyMode: Boolean,
    ) {
        dayOfEventNavigator.navigate(
            DayOfEventScreen.Send(
                ticketGroup = ticketGroup,
                tickets = tickets,
                preFillPriceInPartyMode = preFillPriceInPartyMode,
            ),
        )
    }

    /**
     * PDF mode only starts a download; the resulting file is opened by the pdfDownloadUpdates
     * binding in start. A group without a PDF url returns without doing anything, and display
     * modes other than PDF and screenshot are ignored.
     */
    override fun openTicket(eventTicket: EventTicket, ticketGroup: EventTicketGroup) {
        when (ticketGroup.displayMode) {
            EventTicketGroup.DisplayMode.PDF -> {
                pdfRepository.downloadPdf(
                    ticketGroupID = ticketGroup.id,
                    url = ticketGroup.pdf?.url ?: return
                )
            }
            EventTicketGroup.DisplayMode.SCREENSHOT -> {
                dayOfEventNavigator.navigate(
                    destination = DayOfEventScreen.EventTickets.Ticket.Screenshot(
                        eventTicket = eventTicket,
                        ticketGroup = ticketGroup,
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * The fields are assigned before the id is emitted, so the mapping in start sees the new ids.
     */
    override fun setData(eventId: String, ticketGroupId: String, ticketId: String?, userId: String?) {
        this.ticketGroupId = ticketGroupId
        this.ticketId = ticketId ?: ""
        this.userId = userId?.toLongOrNull()

        triggerRelay.accept(eventId)
    }

    override fun start() {
        // switchMap drops the observation of the previous event id once a new one arrives.
        disposables += triggerRelay
            .observeOn(Schedulers.io())
            .switchMap { eventTicketsRepository.observeData(it) }
            .subscribeBy(
                onNext = eventDataRelay::accept,
                onError = { }
            )

        // Failures become completion, so this stream keeps listening for later event ids.
        disposables += triggerRelay
            .observeOn(Schedulers.io())
            .switchMapCompletable { eventTicketsRepository.loadData(it, null, true).onErrorComplete() }
            .subscribe()

        // create a viewmodel from set data and receiving content from event details response
        bindToView(
            viewModels = eventDataRelay
                .ofType(DayOfEventData.Content::class.java)
                .map { data ->
                    val response = data.response as EventTicketsResponse
                    // Groups come before passes, so if a group and a pass share an id, the group
                    // wins; a missing list counts as empty.
                    val ticketGroupData = (
                        response.ticketGroups?.data ?: listOf()
                    ) + (
                        response.passes?.data ?: listOf()
                    )
                    val ticketGroup = ticketGroupData
                        .firstOrNull { it.id == ticketGroupId }
                    // No group with the stored id leads to NoContentViewModel, which makes the
                    // screen go back.
                    if (ticketGroup == null) {
                        TicketsCarouselViewModel.NoContentViewModel
                    } else {
                        val tickets = ticketGroup.tickets
                        TicketsCarouselViewModel.ContentViewModel(
                            parent = response,
                            ticketGroup = ticketGroup,
                            tickets = tickets,
                            index = tickets
                                .indexOfFirst { it.id == ticketId }
                                .takeIf {
                                    // An index is set only when the ticket exists and no model
                                    // with tickets has been stored yet. For example, ticket "b" in
                                    // [a, b, c] gives index 1 on the first emission and null on
                                    // later refreshes.
                                    it != -1 &&
                                        !viewModelRelay.value
                                            ?.tickets.isNotNullOrEmpty()
                                },
                            partiesStatus = if (!isPartiesEnabled) PartiesStatus.Disabled else response.partiesStatus,
                            isLoading = false,
                            userId = userId,
                        )
                    }
                }
                .distinctUntilChanged(),
            onNext = { view, viewModel ->
                if (viewModel is TicketsCarouselViewModel.ContentViewModel) {
                    // The first model is stored as it is. Later ones copy every field except
                    // partiesStatus and isLoading, which keep the values already stored.
                    viewModelRelay.setOrUpdateValue(viewModel) {
                        it.copy(
                            parent = viewModel.parent,
                            ticketGroup = viewModel.ticketGroup,
                            tickets = viewModel.tickets,
                            index = viewModel.index,
                            userId = viewModel.userId,
                        )
                    }
                    // The model is stored first; a group whose tickets list is empty then closes
                    // the screen.
                    if (viewModel.tickets.isEmpty()) {
                        backRequests.accept(Unit)
                    }
                } else if (viewModel == TicketsCarouselViewModel.NoContentViewModel) {
                    backRequests.accept(Unit)
                }
            },
            onError = { _, _ -> },
        )
        // Re-renders on each new model and each brightness change; startWith lets the first model
        // render before the helper emits anything.
        bindToView(
            viewModels = Observables.combineLatest(
                viewModelRelay,
                screenBrightnessHelper
                    .stateUpdates
                    .startWith(ScheduleBrightnessHelper.ScheduleBrightnessState.OFF),
            ),
            onNext = { view, result ->
                val viewModel = result.first
                val state = result.second

                view.setModel(viewModel.copy(isLoading = true))
            },
            onError = { _, _ -> },
        )

        // Both the no-content case and the empty-tickets case end here in a single back navigation
        // per request.
        bindToView(
            viewModels = backRequests,
            onNext = { _, _ -> dayOfEventNavigator.back() },
            onError = { _, _ -> },
        )

        // Loading shows a snackbar and an error shows a message; Done hides the loading snackbar
        // and opens the PDF screen with the downloaded uri.
        bindToView(
            viewModels = pdfRepository.pdfDownloadUpdates(),
            onNext = { v, state ->
                when (state) {
                    is PdfDownloadState.Loading -> v.showPdfLoadingSnackbar()
                    is PdfDownloadState.Error -> v.showErrorSnackbar(R.string.day_of_event_ticket_pdf_loading_error)
                    is PdfDownloadState.Done -> {
                        v.hidePdfLoadingSnackbar()
                        dayOfEventNavigator.navigate(
                            DayOfEventScreen.EventTickets.Ticket.Pdf(pdfUri = state.uri),
                        )
                    }
                }
            },
            onError = { _, _ -> },
        )
    }
}
