package com.galrotro.eventtickets.view.legacy.mvp

import android.net.Uri
import com.galrotro.android.ClientIdImpl
import com.galrotro.android.R
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GoogleWalletRepositoryImpl
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl
import com.galrotro.android.dayofevent.repository.venue.EventVenueLinkRepository
import com.galrotro.android.dayofevent.eventtickets.view.ListingTransferViewState
import com.galrotro.android.dayofevent.repository.widgets.LegacyWidgetsRepository
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.location.controller.LocationResponse
import com.galrotro.android.location.controller.LocationSource
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.contract.navigation.destination.PartiesCreationNavDestination
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.tickets.EventTicketContent
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.eventtickets.presentation.TicketActionType
import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.eventtickets.view.compose.ViewPdfBottomSheetComposables
import com.galrotro.eventtickets.view.legacy.viewStateFor
import com.galrotro.eventtickets.view.legacy.transfersell.EventTicketsTransferSellController
import com.galrotro.eventtickets.view.legacy.transfersell.EventTicketsTransferSellControllerImpl
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketUiOrigin
import com.galrotro.navigation.utils.ActivitySafeNavigator
import com.galrotro.rally.view.legacy.widgets.directions.lyft.LyftEstimateData
import com.galrotro.rally.view.legacy.widgets.spotify.compose.DEFAULT_PLAY_PAUSE_STATE
import com.galrotro.rally.view.legacy.widgets.weather.WeatherAttribution
import com.jakewharton.rxrelay2.BehaviorRelay
import com.lyft.networking.apiObjects.CostEstimateResponse
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Presenter of the legacy half of the event tickets screen. Every source (tickets, widgets,
 * network, location, Spotify, listing/transfer state, auth) is folded into [viewModelRelay]; each
 * new view model is sent to the view, which merges it into the screen's combined props.
 *
 * [triggerRelay] holds the event id: every accept, even of the same id, restarts the ticket and
 * widget streams.
 */
class EventTicketsPresenterImpl(
    val analytics: ActionTracker,
    val eventTicketsRepository: EventTicketsRepository,
    val pdfRepository: PdfRepository,
    val widgetsRepository: LegacyWidgetsRepository,
    val dayOfEventNavigator: DayOfEventNavigator,
    val navigator: ActivitySafeNavigator,
    val authController: AuthController,
    val transferSellController: EventTicketsTransferSellControllerImpl,
    val marketplaceController: MarketplaceController,
    val googleWalletRepository: GoogleWalletRepositoryImpl,
    val locationController: LegacyLocationController,
    val networkStatusService: NetworkStatusService,
    val weatherAttribution: WeatherAttribution,
    val crashReporter: CrashReporter,
    val logger: Logger,
    val rxSchedulerFactory: RxSchedulerFactory2,
    val viewModelScheduler: Scheduler,
    val venueLinkRepository: EventVenueLinkRepository,
    clientId: ClientIdImpl,
) : BasePresenter<EventTicketsView>(rxSchedulerFactory.main()), EventTicketsPresenter {

    /**
     * BOTTOM_SHEET while the listing/transfer sheet is open: a successful action then refreshes
     * the sheet in place instead of updating the screen's model.
     */
    enum class TransferListingActionMode {
        STANDARD,
        BOTTOM_SHEET,
    }

    val triggerRelay: BehaviorRelay<String> = BehaviorRelay.create()
    val eventTicketData: BehaviorRelay<DayOfEventData<*>> = BehaviorRelay.create()
    val eventWidgetData: BehaviorRelay<DayOfEventData<*>> = BehaviorRelay.create()
    val spotifyData: BehaviorRelay<EventTicketsViewModel.SpotifyData> = BehaviorRelay.create()
    val initialHeaderContent: BehaviorRelay<EventTicketContent> = BehaviorRelay.create()

    /**
     * Seeded with an empty model, so every update can copy the current value.
     */
    val viewModelRelay: BehaviorRelay<EventTicketsViewModel> = BehaviorRelay.createDefault(
        EventTicketsViewModel(
            header = null,
            eventTicketsData = null,
            widgetData = null,
            transferSellModel = EventTicketsTransferSellController.Model(),
            spotifyData = EventTicketsViewModel.SpotifyData(DEFAULT_PLAY_PAUSE_STATE, 0),
            weatherData = EventTicketsViewModel.WeatherData(),
            location = null,
            lyftEstimateData = LyftEstimateData.Unknown,
            hasNetwork = true,
            userId = null,
            authUser = null,
            clientId = clientId,
            partiesStatus = PartiesStatus.Disabled,
            showNflDialog = false,
            multiTicketGroupSelectorState = EventTicketsViewModel.MultiTicketGroupSelectorState.Hidden,
        )
    )

    var actionMode = TransferListingActionMode.STANDARD

    /**
     * Created on first use by the Lyft widget with the widget's token, then reused.
     */
    var lyftPublicApiRx: com.lyft.networking.apis.LyftPublicApiRx? = null

    val transferListener = TransferListener(this)

    /**
     * The loaded tickets response, or null while loading, on error, or before any arrived.
     */
    val event: EventTicketsResponse?
        get() = (eventTicketData.value as? DayOfEventData.Content<*>)?.response as? EventTicketsResponse

    private fun update(change: (EventTicketsViewModel) -> EventTicketsViewModel) {
        viewModelRelay.value?.let { viewModelRelay.accept(change(it)) }
    }

    override fun start() {
        initialHeaderContent
            .observeOn(viewModelScheduler)
            .subscribe { content -> update { it.copy(header = EventTicketsHeaderViewModel(content)) } }
            .let(disposables::add)

        // The ticket and widget streams follow the current event id.
        triggerRelay
            .observeOn(rxSchedulerFactory.io())
            .switchMap { eventId -> (eventTicketsRepository as DayOfEventRepositoryImpl<*>).observeData(eventId) }
            .subscribe({ eventTicketData.accept(it as DayOfEventData<*>) }, { eventTicketData.accept(DayOfEventData.Error(it)) })
            .let(disposables::add)

        triggerRelay
            .observeOn(rxSchedulerFactory.io())
            .switchMap { eventId -> (widgetsRepository as DayOfEventRepositoryImpl<*>).observeData(eventId) }
            .subscribe({ eventWidgetData.accept(it as DayOfEventData<*>) }, { eventWidgetData.accept(DayOfEventData.Error(it)) })
            .let(disposables::add)

        // An Error replaces the tickets only when no content is shown yet; a failed refresh keeps
        // the last good tickets and only shows a snackbar.
        eventTicketData
            .observeOn(viewModelScheduler)
            .subscribe { data ->
                val hadContent = viewModelRelay.value?.eventTicketsData is DayOfEventData.Content<*>
                if (data is DayOfEventData.Error) {
                    sendToView(EventTicketsPresenterImplLambda0(this, data, 1))
                    if (hadContent) return@subscribe
                }
                val response = (data as? DayOfEventData.Content<*>)?.response as? EventTicketsResponse
                val header = response?.let(::EventTicketsHeaderViewModel)
                    ?: initialHeaderContent.value?.let(::EventTicketsHeaderViewModel)
                update {
                    it.copy(
                        header = header,
                        eventTicketsData = data,
                        partiesStatus = response?.partiesStatus ?: PartiesStatus.Disabled,
                    )
                }
            }
            .let(disposables::add)

        eventWidgetData
            .observeOn(viewModelScheduler)
            .subscribe { data ->
                val hadContent = viewModelRelay.value?.widgetData is DayOfEventData.Content<*>
                if (data is DayOfEventData.Error) {
                    sendToView(EventTicketsPresenterImplLambda0(this, data, 0))
                    if (hadContent) return@subscribe
                }
                update { it.copy(widgetData = data) }
            }
            .let(disposables::add)

        // Widgets are requested once tickets have loaded, for the event they name.
        eventTicketData
            .switchMapCompletable { data ->
                when (data) {
                    is DayOfEventData.Content<*> ->
                        (widgetsRepository as DayOfEventRepositoryImpl<*>)
                            .loadData((data.response as EventTicketsResponse).eventId, null, true)
                            .doOnError { eventWidgetData.accept(DayOfEventData.Error(it)) }
                            .onErrorComplete()

                    else -> io.reactivex.Completable.complete()
                }
            }
            .subscribe()
            .let(disposables::add)

        networkStatusService.statusUpdates()
            .map { it.isConnected }
            .distinctUntilChanged()
            .observeOn(viewModelScheduler)
            .subscribe { connected -> update { it.copy(hasNetwork = connected) } }
            .let(disposables::add)

        spotifyData
            .observeOn(viewModelScheduler)
            .subscribe { data -> update { it.copy(spotifyData = data) } }
            .let(disposables::add)

        transferSellController.model
            .observeOn(viewModelScheduler)
            .subscribe { model ->
                if (actionMode == TransferListingActionMode.STANDARD) {
                    update { it.copy(transferSellModel = model) }
                } else {
                    sendToView { view ->
                        // The cancel progress shows only when the model's state for the sheet's
                        // listing id is PENDING_CANCEL. Nothing happens while no sheet is open.
                        val bottomSheet = (view as EventTicketsFragment).transferSellBottomSheet
                        if (bottomSheet != null) {
                            val viewState = bottomSheet.data?.id?.let { model.viewStateFor(it) }
                            bottomSheet.props.value = bottomSheet.props.value
                                ?.copy(isCancelPending = viewState == ListingTransferViewState.PENDING_CANCEL)
                        }
                    }
                }
            }
            .let(disposables::add)

        // A signed-out user has no tickets here, so the screen goes back to My Tickets.
        authController.authUserUpdates()
            .observeOn(viewModelScheduler)
            .subscribe({ option ->
                val user = option.orNull()
                if (user == null) {
                    dayOfEventNavigator.navigate(DayOfEventScreen.Fragment.MyTickets.Root)
                } else {
                    update { it.copy(authUser = user, userId = user.id) }
                }
            }, crashReporter::failsafe)
            .let(disposables::add)

        // Every distinct view model goes to the view.
        viewModelRelay
            .distinctUntilChanged()
            .observeOn(viewModelScheduler)
            .subscribe { viewModel ->
                sendToView { view ->
                    val fragment = view as EventTicketsFragment
                    fragment.mutablePropsState.value = fragment.mutablePropsState.value.copy(legacyViewModel = viewModel)
                }
            }
            .let(disposables::add)

        // A PDF download shows the loading snackbar, then opens the PDF or shows its error.
        bindToView(pdfRepository.pdfDownloadUpdates(), EventTicketsPresenterImplLambda35(this, 0), { _, _ -> })

        // A present wallet URI opens the wallet; a failure shows the wallet error. Both reset the request.
        bindToView(
            googleWalletRepository.walletUri().flatMap { it.fold({ Observable.empty<Uri>() }, { uri -> Observable.just(uri) }) },
            EventTicketsPresenterImplLambda35(this, 1),
            EventTicketsPresenterImplLambda35(this, 2),
        )
    }

    fun onEventVenueLinked(eventId: String) {
        // The previous event's content must not show for the linked one.
        eventTicketData.accept(DayOfEventData.Loading)
        eventWidgetData.accept(DayOfEventData.Loading)
        triggerRelay.accept(eventId)
    }

    fun onTrackingChanged() {
        // Tracking state is part of the ticket response, so the tickets are read again.
        triggerRelay.value?.let(triggerRelay::accept)
    }

    fun showMultiTicketGroupSelector(actionType: TicketActionType) {
        update { it.copy(multiTicketGroupSelectorState = EventTicketsViewModel.MultiTicketGroupSelectorState.Shown(actionType)) }
    }

    /**
     * Opens the ticket carousel on [ticketGroup] once the tickets have loaded; [uiOrigin] tells
     * the carousel's analytics where the tap came from.
     */
    fun onItemTapped(ticketGroup: EventTicketGroup, uiOrigin: TsmEnumUserTicketsTicketUiOrigin? = null) {
        val event = event ?: return
        dayOfEventNavigator.navigate(
            DayOfEventScreen.Fragment.EventTickets.Carousel(
                DayOfEventScreen.Fragment.EventTickets.Carousel.Data(
                    event.eventId,
                    ticketGroup.id,
                    null,
                    viewModelRelay.value?.userId,
                    uiOrigin,
                )
            )
        )
    }

    /**
     * The tickets response carries no performer image, so the creation screen opens without one.
     */
    fun navigateToPartyCreation(eventId: EventId) {
        navigator.navigate(PartiesCreationNavDestination(PartiesCreationNavDestination.Args(eventId, null)))
    }

    /**
     * The wallet link covers all passes of the group's event; the result reaches the view through
     * the repository's request stream.
     */
    fun onGoogleWalletGroupSelected(ticketGroup: EventTicketGroup) {
        val eventId = ticketGroup.eventId ?: event?.eventId ?: return
        googleWalletRepository.getGoogleWalletUri(eventId)
    }

    fun navigateToHelpfulLink(action: EventTicketsResponse.Action) {
        when (action.type) {
            // Null and these types have no destination from this screen and are ignored.
            null,
            EventTicketsResponse.Action.Type.CALENDAR,
            EventTicketsResponse.Action.Type.ENABLE_NOTIFICATIONS,
            EventTicketsResponse.Action.Type.UNKNOWN,
            -> { /* no-op */ }

            EventTicketsResponse.Action.Type.DIRECTIONS -> {
                dayOfEventNavigator.navigate(DayOfEventScreen.Activity.Directions(action))
            }

            EventTicketsResponse.Action.Type.SUPPORT -> {
                // Throws IllegalArgumentException with this message when meta is missing.
                val meta = requireNotNull(action.meta) { "Action meta is required for navigating to support screen" }
                dayOfEventNavigator.navigate(DayOfEventScreen.Fragment.EventTickets.HelpfulLinks.Support(meta))
            }

            // The wallet link covers all passes of the loaded event.
            EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES,
            EventTicketsResponse.Action.Type.GOOGLE_WALLET -> {
                event?.eventId?.let { googleWalletRepository.getGoogleWalletUri(it) }
            }

            // union builds a set, so a group present in both ticket groups and passes is offered
            // only once, with ticket groups first. No loaded event and no groups with a pdf both
            // end in the early return.
            EventTicketsResponse.Action.Type.VIEW_PDF -> {
                val pdfGroups = event?.let {
                    (it.ticketGroups?.data.orEmpty() union it.passes?.data.orEmpty()).filter { group ->
                        group.pdf != null
                    }
                }

                // If there are no pdf's show nothing
                if (pdfGroups.isNullOrEmpty()) {
                    return
                }

                // If there is only one pdf load it automatically
                if (pdfGroups.size == 1) {
                    openPdf(pdfGroups[0])
                    return
                }

                // If there are many pdfs then ask the user which one they want to view
                sendToView { view ->
                    val fragment = view as EventTicketsFragment
                    fragment.viewPdfBottomSheetProps = ViewPdfBottomSheetComposables.ViewPdfBottomSheetProps(
                        ArrayList(
                            pdfGroups.map { group ->
                                ViewPdfBottomSheetComposables.ViewPdfBottomSheetProps.TicketGroup(
                                    group.id,
                                    group.ticketMeta.displayValue(fragment.resources),
                                ) { openPdf(group) }
                            }
                        ),
                    ) { fragment.viewPdfBottomSheetProps = null }
                }
            }
        }
    }

    /**
     * Groups without a pdf or pdf url are skipped silently.
     */
    fun openPdf(ticketGroup: EventTicketGroup) {
        val url = ticketGroup.pdf?.url ?: return
        pdfRepository.downloadPdf(ticketGroup.id, url)
    }

    fun onGetLyftPrices(response: CostEstimateResponse) {
        val estimate = response.cost_estimates.firstOrNull()
        update {
            it.copy(
                lyftEstimateData = LyftEstimateData.Data(
                    estimate?.currency,
                    estimate?.estimated_cost_cents_min,
                    estimate?.estimated_cost_cents_max,
                    estimate?.estimated_duration_seconds,
                )
            )
        }
    }

    /**
     * The user's location, once found, feeds the Lyft estimates; a result without a location
     * clears it.
     */
    fun onCurrentLocationLoaded(result: Pair<LocationResponse, LocationSource>) {
        update { it.copy(location = result.first.cityLocation?.location) }
    }

    fun onGetLyftPricesError(error: Throwable) {
        update { it.copy(lyftEstimateData = LyftEstimateData.Error(error.message)) }
    }

    /**
     * The result goes to the view: a success marks the edit-marketplace sheet done, a failure
     * marks it failed and shows the update error.
     */
    fun updateListingMarketplaces(listingId: String, request: MarketplacesUpdateRequest) {
        marketplaceController
            .updateListingMarketplaces(listingId, request)
            .subscribeOn(rxSchedulerFactory.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    sendToView { view ->
                        (view as EventTicketsFragment).syncEditMarketplaceBottomSheet(TicketSaleEditMarketplaceBottomSheetDialog.State.DONE)
                    }
                },
                { error ->
                    sendToView { view ->
                        val fragment = view as EventTicketsFragment
                        fragment.syncEditMarketplaceBottomSheet(TicketSaleEditMarketplaceBottomSheetDialog.State.ERROR)
                        logger.e("EventTicketsPresenterImpl", "Update listing error", error)
                        fragment.showErrorSnackbar(R.string.sg_error_network_issue)
                    }
                },
            )
            .let(disposables::add)
    }
}
