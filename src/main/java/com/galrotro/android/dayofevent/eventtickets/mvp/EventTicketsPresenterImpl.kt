/*
 * Runs the day-of-event tickets screen. An event id pushed into a trigger relay fans out through
 * one shared, published stream to ticket and widget repository requests, and their cached results
 * land in relays that are folded into a single view model relay. start() also subscribes the auth
 * user id, network, location, map, Spotify, transfer/sell, PDF, brightness and venue commerce
 * streams, each copying one field into that view model. User actions arrive as interface calls
 * that navigate, hand work to repositories and controllers, or send commands to the view.
 * setEventId may come before start(), because the trigger relay keeps the latest id and replays it
 * when start() connects the shared stream.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.ClientIdImpl
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepositoryImpl
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.repository.venue.EventVenueLinkRepository
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.dayofevent.widgets.spotify.InteropSpotifyWidgetView
import com.galrotro.android.dayofevent.widgets.spotify.compose.PlayPause
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.setOrUpdateValue
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.contract.navigation.destination.CustomTabNavDestination
import com.galrotro.contract.navigation.destination.EventScreenNavDestination
import com.galrotro.contract.navigation.destination.PartiesCreationNavDestination
import com.galrotro.contract.navigation.destination.PartiesOverviewNavDestination
import com.galrotro.contract.navigation.destination.PartiesShareNavDestination
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketContent
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketListings
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.domain.common.model.tickets.MarketplaceDisplayMode
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.venue.commerce.Session
import com.galrotro.domain.common.model.venue.commerce.UserAuthorization
import com.galrotro.domain.common.model.venue.commerce.CyneTorConfig
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmSellItemClick
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.navigation.utils.ActivitySafeNavigator
import com.galrotro.venue.commerce.android.mapper.CyneTorAvailabilityResponseMapperImpl
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher
import com.galrotro.venue.commerce.domain.presentation.mvi.PropsObservableFactory
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * Most collaborators are injected. The view model updates are observed on viewModelScheduler,
 * repository work is subscribed on the io scheduler from rxSchedulerFactory, and the base
 * presenter gets the main scheduler. isPartiesEnabled gates every parties navigation and the auth
 * user id lookup in start().
 */
internal class EventTicketsPresenterImpl(
    private val analytics: ActionTracker,
    internal val eventTicketsRepository: EventTicketsRepository,
    private val pdfRepository: PdfRepository,
    internal val widgetsRepository: WidgetsRepository,
    internal val dayOfEventNavigator: DayOfEventNavigator,
    private val navigator: ActivitySafeNavigator,
    private val authController: AuthController,
    private val transferSellController: EventTicketsTransferSellController,
    private val marketplaceController: MarketplaceController,
    internal val googlePayPassesRepository: GooglePayPassesRepositoryImpl,
    private val locationController: LegacyLocationController,
    private val dispatchVenueCommerceMessage: MessageDispatcher,
    private val venueCommercePropsFactory: PropsObservableFactory,
    private val networkStatusService: NetworkStatusService,
    internal val weatherAttribution: WeatherAttribution,
    private val scheduleBrightnessHelper: ScheduleBrightnessHelper,
    private val cyneTorAvailabilityMapper: CyneTorAvailabilityResponseMapperImpl,
    private val crashReporter: CrashReporter,
    internal val logger: Logger,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val viewModelScheduler: Scheduler,
    internal val isPartiesEnabled: Boolean,
    clientId: ClientIdImpl,
    isLoading: Boolean = false,
    private val venueLinkRepository: EventVenueLinkRepository,
) : BasePresenter<EventTicketsView>(rxSchedulerFactory.main()), EventTicketsPresenter {
    // Holds the current event id. Because it is a BehaviorRelay, reload() can read the last id and
    // emit it again, and an id set before start() is replayed once the shared stream connects.
    private val triggerRelay = BehaviorRelay.create<String>()
    // Latest ticket load state. getEvent() reads it, the brightness helper is fed from it in init,
    // and start() turns each value into the view model's loading flag and ticket data.
    internal val eventTicketData = BehaviorRelay.create<DayOfEventData<EventTicketsResponse>>()
    // Filled from the cached widgets stream in start(). Each new value replaces the widget
    // presenter observable built for the previous one.
    internal val eventWidgetData = BehaviorRelay.create<WidgetsData>()
    // Map state is kept apart from the view model so that setMapData and updateLyftData can merge
    // into the previous value before start() copies it across.
    private val mapData = BehaviorRelay.create<EventTicketsViewModel.MapData>()
    private val spotifyData = BehaviorRelay.create<EventTicketsViewModel.SpotifyData>()
    internal val initialHeaderContent = BehaviorRelay.create<EventTicketContent>()
    // Single source of the screen state. It is seeded in init so that every later updateAndAccept
    // call always has a model to copy.
    internal val viewModelRelay = BehaviorRelay.create<EventTicketsViewModel>()

    // Decides what a successful transfer or listing action does. It is set to BOTTOM_SHEET by
    // onTransferListingMultiActionClick and reset to STANDARD by listingTransferBottomSheetClosed.
    internal var actionMode = TransferListingActionMode.STANDARD
    // Passed to transferSellController.cancel. It shows the listing spinner on start and always
    // hides it on success or failure before showing the result.
    private val transferListener = object : EventTicketsTransferSellController.WorkListener {
        override fun onStart() {
            sendToView { showListingLoading() }
        }

        override fun onSuccess(transferData: ListingTransferData) {
            sendToView {
                hideListingLoading()
                // In bottom-sheet mode the sheet is asked to refresh its listing instead of
                // showing the success message over it.
                when (actionMode) {
                    TransferListingActionMode.STANDARD -> showListingSuccess(transferData)
                    TransferListingActionMode.BOTTOM_SHEET -> requestRefreshTransferListing()
                }
            }
        }

        override fun onFailure(transferData: ListingTransferData, error: Throwable) {
            sendToView {
                hideListingLoading()
                showListingError(transferData, error)
            }
        }
    }

    // Runs before start(), so the first view model and the brightness source exist before any
    // subscription reads them.
    init {
        // Feed the brightness scheduling from loaded event ticket content
        scheduleBrightnessHelper.setSource(eventTicketData.ofType())

        // Accept an initial view model without any data
        viewModelRelay.accept(
            EventTicketsViewModel(
                null,
                null,
                null,
                EventTicketsTransferSellController.Model(),
                EventTicketsViewModel.MapData(),
                EventTicketsViewModel.SpotifyData(InteropSpotifyWidgetView.DEFAULT_PLAY_PAUSE_STATE, 0),
                EventTicketsViewModel.WeatherData(false),
                null,
                false,
                false,
                null,
                clientId,
                PartiesStatus.Disabled,
                isLoading,
            )
        )
    }

    // Returns null while the latest ticket state is anything other than Content, for example
    // before the first load finishes.
    fun getEvent(): EventTicketsResponse? =
        (eventTicketData.value as? DayOfEventData.Content<EventTicketsResponse>)?.response

    // Resolves an event id from a venue id and feeds it into the normal load path through
    // setEventId. Errors are dropped, so on failure nothing is loaded and no message is shown.
    override fun getEventIdFromVenueId(venueId: String) {
        disposables += venueLinkRepository.getEventId(venueId).subscribeBy(
            onError = { },
            onSuccess = { setEventId(it) }
        )
    }

    override fun listingTransferBottomSheetClosed() {
        actionMode = TransferListingActionMode.STANDARD
    }

    override fun navigateToAdditionalNotes(ticketGroup: EventTicketGroup, notes: String?) {
        dayOfEventNavigator.navigate(DayOfEventScreen.EventTickets.AdditionalNotes(ticketGroup, notes))
    }

    override fun navigateToEventDetails(eventId: Long) {
        navigator.navigate(EventScreenNavDestination(eventId))
    }

    // Routes a helpful-link action by its type. Null, unknown and the calendar, venue,
    // notification types do nothing here.
    override fun navigateToHelpfulLink(action: EventTicketsResponse.Action) {
        when (action.type) {
            null,
            EventTicketsResponse.Action.Type.CALENDAR,
            EventTicketsResponse.Action.Type.VENUE_NEXT,
            EventTicketsResponse.Action.Type.ENABLE_NOTIFICATIONS,
            EventTicketsResponse.Action.Type.UNKNOWN,
            -> { /* no-op */ }

            EventTicketsResponse.Action.Type.DIRECTIONS -> {
                dayOfEventNavigator.navigate(DayOfEventScreen.EventTickets.HelpfulLinks.Directions(action))
            }

            EventTicketsResponse.Action.Type.SUPPORT -> {
                val meta = requireNotNull(action.meta) { "Action meta is required for navigating to support screen" }
                dayOfEventNavigator.navigate(DayOfEventScreen.EventTickets.HelpfulLinks.Support(meta))
            }

            EventTicketsResponse.Action.Type.RETURN_TICKETS -> {
                // Both the action meta and its url are assumed present for return-ticket actions.
                // A missing one throws a NullPointerException here.
                val url = action.meta!!.url!!
                sendToView { returnTicketsClicked(url) }
            }

            EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES -> {
                onGooglePayPassesClicked(action)
            }

            EventTicketsResponse.Action.Type.VIEW_PDF -> {
                // Get the event
                val event = getEvent()

                // Pick out the distinct ticket groups with Pdf's uploaded
                val pdfGroups = event?.let {
                    (it.ticketGroups?.data.orEmpty() union it.passes?.data.orEmpty()).filter { group ->
                        group.pdf != null
                    }
                }

                // If there are no pdf's show nothing
                if (pdfGroups.isNullOrEmpty()) {
                    // Returns from the whole method, which is also the last statement of this
                    // branch, so it simply ends the action.
                    return
                }

                // If there is only one pdf load it automatically
                if (pdfGroups.size == 1) {
                    openPdf(pdfGroups[0])
                    return
                }

                // If there are many pdfs then ask the user which one they want to view
                sendToView { pdfActionClick(pdfGroups) }
            }
        }
    }

    override fun navigateToPartyClaimTickets(partyShareUrl: String) {
        if (!isPartiesEnabled) {
            return
        }

        navigator.navigate(CustomTabNavDestination(partyShareUrl))
    }

    override fun navigateToPartyCreation(eventId: Long) {
        if (!isPartiesEnabled) {
            return
        }

        navigator.navigate(
            PartiesCreationNavDestination(
                args = PartiesCreationNavDestination.Args(eventId),
            )
        )
    }

    override fun navigateToPartyOverview(eventId: Long, partyId: Long) {
        if (!isPartiesEnabled) {
            return
        }

        navigator.navigate(
            PartiesOverviewNavDestination(
                args = PartiesOverviewNavDestination.Args(eventId, partyId),
            )
        )
    }

    override fun navigateToSell(
        parent: EventTicketsResponse,
        ticketGroup: EventTicketGroup,
        tickets: List<EventTicket>,
        isTransferable: Boolean,
    ) {
        dayOfEventNavigator.navigate(DayOfEventScreen.Sell.Ticket(parent, ticketGroup, tickets, isTransferable))
    }

    override fun navigateToSend(ticketGroup: EventTicketGroup, tickets: List<EventTicket>, isTransferable: Boolean) {
        dayOfEventNavigator.navigate(DayOfEventScreen.Send(ticketGroup, tickets, isTransferable))
    }

    override fun navigateToSpotifyApp(path: String) {
        dayOfEventNavigator.navigate(DayOfEventScreen.EventTickets.SpotifyOpenApp(path))
    }

    override fun onGenericListViewMoreClicked(
        widget: WidgetsResponse.Widget?,
        title: String?,
        bannerData: WidgetsResponse.Widget.GenericList.Banner.BannerData,
        items: List<*>
    ) {
        dayOfEventNavigator.navigate(DayOfEventScreen.EventTickets.GenericList(widget, title, bannerData, items))
    }

    // Only tickets that carry a Google Pay url count. With exactly one, its pass is requested at
    // once. With zero or several, the view shows a picker for the group.
    override fun onGooglePayPassGroupSelected(eventTicketGroup: EventTicketGroup) {
        // Filter out tickets that don't have google pay urls
        val tickets = eventTicketGroup.tickets.filter { !it.googlePayUrl.isNullOrEmpty() }

        // If we only have one ticket, just go directly to it
        if (tickets.size == 1) {
            onGooglePayPassSelected(tickets.first())
        } else {
            // Show a picker
            sendToView { googlePayPassGroupSelected(eventTicketGroup) }
        }
    }

    // The repository call does not return the pass here. The resulting uri reaches the view as
    // addToGoogleWallet through the passesUri stream bound in start().
    override fun onGooglePayPassSelected(eventTicket: EventTicket) {
        val googlePayUrl = eventTicket.googlePayUrl
        if (googlePayUrl.isNotNullOrEmpty()) {
            googlePayPassesRepository.getGooglePayPassUri(googlePayUrl)
        } else {
            sendToView { googlePayPassSelected() }
        }
    }

    // Collects every pass and ticket group holding Google Pay tickets, with passes first, then
    // goes straight to a single group, shows a picker for several, or shows a tutorial for none.
    // The click is tracked in every case.
    override fun onGooglePayPassesClicked(action: EventTicketsResponse.Action) {
        val isMultiplePassesAdding = action.meta?.multiplePassAdding == true
        // The bulk-add url is offered only when the action meta marks multiple pass adding.
        // Otherwise the picker gets null.
        val multiplePassesUrl = if (isMultiplePassesAdding) action.meta?.url else null

        // Get a list of ticket groups with google pay passes
        val passTicketGroups = getEvent()?.let {
            (it.passes?.data.orEmpty() + it.ticketGroups?.data.orEmpty()).filter { group ->
                group.hasTicketsWithGooglePay()
            }
        } ?: emptyList()

        // If we have some tickets with passes
        if (passTicketGroups.isNotEmpty()) {
            // If we only have one, just go directly to it
            if (passTicketGroups.size == 1) {
                onGooglePayPassGroupSelected(passTicketGroups.first())
            } else {
                // Show a picker
                sendToView { googlePayPassesClicked(passTicketGroups, multiplePassesUrl) }
            }
        } else {
            // Show a small tutorial on how to add google pay passes
            sendToView { googlePayPassesClicked() }
        }

        // Track
        val eventId = getEvent()?.eventId ?: "null"
        val itemId = passTicketGroups.getOrNull(0)?.id

        analytics.track(
            TsmUserTicketsActionClick(
                TsmEnumUserTicketsActionActivityType.GOOGLE_PAY_PASS,
                TsmEnumUserTicketsActionItemType.TICKET_GROUP,
            ).apply {
                this.event_id = eventId.toLongOrNull()
                this.ticket_group_id = itemId
            }
        )
    }

    // A CyneTor pass with a config starts a venue commerce session. Any other group opens the
    // carousel, but only once an event has loaded. Before that, the tap is ignored.
    override fun onItemTapped(ticket: EventTicket?, ticketGroup: EventTicketGroup) {
        val cyneTorConfig = ticketGroup.cyneTorConfig
        if (ticketGroup.passType == EventTicketGroup.PassType.CYNETOR && cyneTorConfig != null) {
            onCyneTorAction(cyneTorConfig)
        } else {
            getEvent()?.let { event ->
                val userId = viewModelRelay.value?.userId.toString()
                dayOfEventNavigator.navigate(
                    DayOfEventScreen.EventTickets.Carousel(
                        DayOfEventScreen.EventTickets.Carousel.Data(event.eventId, ticketGroup.id, ticket?.id, userId)
                    )
                )
            }
        }
    }

    // Dispatches a listing or transfer action. Delist and cancel go to the transfer controller
    // with the shared listener. List and edit need a Listing and open the marketplace sheet,
    // partner codes or the sell flow.
    override fun onListingTransferActionClick(data: ListingTransferData, action: ListingTransferData.Action) {
        when (val type = action.type) {
            null -> { /* no-op */
            }

            ListingTransferData.Action.Type.DELIST,
            ListingTransferData.Action.Type.CANCEL,
            -> {
                transferSellController.cancel(
                    listener = transferListener,
                    actionType = type,
                    listingTransferData = data,
                )
            }

            ListingTransferData.Action.Type.LIST -> {
                // Only listings can be listed. Other transfer data ends the action without the
                // refresh request further down.
                val listing = data as? EventTicketListings.Listing ?: return

                // Get the marketplaces
                val currentMarketplaces = listing.currentUserMarketplaces.orEmpty()

                // Get the advertiseable marketplaces
                val advertiseableMarketplaces = listing.availableUserMarketplaces?.filter {
                    // A marketplace can be advertised when the listing is not on it yet and it is
                    // displayed. For example, available [A, B, C], current [A] and C shown as NONE
                    // leaves [B], so B becomes the first advertisable marketplace.
                    !currentMarketplaces.contains(it) &&
                        it.displayMode != MarketplaceDisplayMode.NONE
                } ?: emptyList()

                // Get the first advertiseable marketplace
                val advertiseableMarketplace = advertiseableMarketplaces.firstOrNull()

                // Determine if the user has delegated ticket access
                val hasDelegatedTickets = listing.actions
                    ?.firstOrNull { it.type == ListingTransferData.Action.Type.LIST }
                    ?.meta
                    ?.tickets
                    .isNotNullOrEmpty()

                // Build a model to send to the view
                val model = TicketSaleEditMarketplaceBottomSheetDialog.EditMarketplaceData(
                    listing = listing,
                    currentMarketplaces = currentMarketplaces,
                    firstAdvertisableMarketplace = advertiseableMarketplace,
                    hasDelegatedEventTickets = hasDelegatedTickets,
                )

                // Determine which flow to start
                if (advertiseableMarketplace != null) {
                    sendToView { onListingTransferActionClick(model) }
                } else {
                    openPartnerCodes(listing)
                }

                sendToView { requestRefreshTransferListing() }
            }

            // The sell screen opens only when the data is a listing and the ticket response has
            // loaded. The refresh request is sent even when neither holds.
            ListingTransferData.Action.Type.EDIT -> {
                val listing = data as? EventTicketListings.Listing
                if (listing != null) {
                    val content = viewModelRelay.value?.eventTicketsData as? DayOfEventData.Content<EventTicketsResponse>
                    if (content != null) {
                        dayOfEventNavigator.navigate(
                            DayOfEventScreen.Sell.Listing(content.response, listing.ticketGroupId, listing)
                        )
                    }
                }
                sendToView { requestRefreshTransferListing() }
            }

            ListingTransferData.Action.Type.OPTIONS -> {
                // no-op
            }
        }
    }

    // A non-empty uri is resolved through the Google Pay repository. An empty or null uri sends
    // the view its no-argument handler instead.
    override fun onMultiplePassesSelected(uri: String?) {
        if (uri.isNotNullOrEmpty()) {
            googlePayPassesRepository.getGooglePayPassUri(uri)
        } else {
            sendToView { onMultiplePassesSelected() }
        }
    }

    // The mode must change before the sheet opens, so that a transfer finishing while the sheet is
    // up refreshes the sheet instead of showing the standard success message.
    override fun onTransferListingMultiActionClick(data: ListingTransferData) {
        actionMode = TransferListingActionMode.BOTTOM_SHEET
        sendToView { onTransferListingMultiActionClick(data) }
    }

    // Maps the config's external directive and, when the mapping succeeds, dispatches a
    // session-start message carrying the session, the JWT and the button title. When the directive
    // cannot be mapped, a failsafe error is reported and no session starts.
    fun onCyneTorAction(config: CyneTorConfig) {
        val internalDirective = cyneTorAvailabilityMapper.mapExternalDirectiveToInternalDirective(config.directive)

        if (internalDirective != null) {
            val session = Session(
                config.sessionId,
                config.eventId,
                config.domainSlug,
                config.ordernextSlug
            )

            // start() watches the venue commerce state for this same trigger to set the view
            // model's isRally flag.
            val trigger = VenueCommercePresentation.Message.Public.InitializeUserSession.SessionTrigger.RALLY_WIDGET

            dispatchVenueCommerceMessage(
                VenueCommercePresentation.Message.Public.InitializeUserSession(
                    trigger = trigger,
                    directive = internalDirective,
                    session = session,
                    userAuthorization = UserAuthorization(config.jwt),
                    entryTitle = config.buttonAppearance?.title ?: "",
                )
            )
        } else {
            crashReporter.failsafe(IllegalArgumentException("Directive is required"))
        }
    }

    override fun onCyneTorItemClicked(config: CyneTorConfig) {
        onCyneTorAction(config)
    }

    // Tracks the partner button click, then lets the view open the partner codes for this listing.
    override fun openPartnerCodes(listing: EventTicketListings.Listing) {
        analytics.track(
            TsmSellItemClick(
                TsmEnumSellItemItemType.MORE_PARTNERS_BUTTON
            )
        )

        sendToView { openPartnerCodes(listing) }
    }

    override fun openPartyShareSheet(party: PartyResponse) {
        if (!isPartiesEnabled) {
            return
        }

        navigator.navigate(
            PartiesShareNavDestination(
                args = PartiesShareNavDestination.Args(
                    eventId = party.eventId,
                    partyId = party.id,
                )
            )
        )
    }

    // Does nothing when the group has no pdf or the pdf has no url. Download progress reaches the
    // view model through pdfDownloadUpdates, which start() binds.
    override fun openPdf(ticketGroup: EventTicketGroup) {
        val pdf = ticketGroup.pdf ?: return
        val url = pdf.url ?: return
        pdfRepository.downloadPdf(ticketGroup.id, url)
    }

    // Only the PDF, SCREENSHOT and PLACEHOLDER display modes act. Every other mode is ignored.
    override fun openTicket(eventTicket: EventTicket, ticketGroup: EventTicketGroup) {
        when (ticketGroup.displayMode) {
            EventTicketGroup.DisplayMode.PDF -> openPdf(ticketGroup)
            EventTicketGroup.DisplayMode.SCREENSHOT -> dayOfEventNavigator.navigate(
                DayOfEventScreen.EventTickets.Ticket.Screenshot(eventTicket, ticketGroup)
            )
            // Placeholder tickets follow the tapped-item path: the CyneTor action when
            // configured, otherwise the carousel.
            EventTicketGroup.DisplayMode.PLACEHOLDER -> onItemTapped(eventTicket, ticketGroup)
            else -> { /* no-op */ }
        }
    }

    override fun openTransferDetails(event: Event, ticket: Ticket) {
        dayOfEventNavigator.navigate(DayOfEventScreen.TransferDetails(event, ticket))
    }

    override fun openTransferManager(event: Event, ticketGroups: List<EventTicketGroup>) {
        dayOfEventNavigator.navigate(DayOfEventScreen.TransferManager(event, ticketGroups))
    }

    // Emits the same id again, which makes every switchMap in start() drop its current request and
    // begin a new one. It does nothing before any id has been set.
    override fun reload() {
        val eventId = triggerRelay.value ?: return
        triggerRelay.accept(eventId)
    }

    override fun setEventId(eventId: String) {
        triggerRelay.accept(eventId)
    }

    override fun setInitialData(content: EventTicketContent) {
        initialHeaderContent.accept(content)
    }

    // Keeps the Lyft data already held and ignores the one in the incoming data. If incoming data
    // carries Lyft data X and the relay holds Y, Y is kept. With no earlier map data, an empty
    // LyftData replaces X.
    override fun setMapData(data: EventTicketsViewModel.MapData) {
        val existingLyftData = mapData.value?.lyftData
        val lyftDataToSet = existingLyftData ?: EventTicketsViewModel.MapData.LyftData()
        val mapDataToSet = data.copy(lyftData = lyftDataToSet)
        mapData.accept(mapDataToSet)
    }

    // Wires every data source of the screen into the view model
    override fun start() {
        // Accept an initial view model header
        disposables += initialHeaderContent
            .observeOn(viewModelScheduler)
            .subscribe { content ->
                viewModelRelay.updateAndAccept { vm ->
                    vm.copy(headerContent = content)
                }
            }

        // Accept the userId from the authController if the user is logged in
        if (isPartiesEnabled) {
            // Only runs when parties are enabled. An auth error is dropped, so the user id stays
            // null and the user-info block below never fires.
            disposables += authController.authUser()
                .map { it.user }
                .map { it.id }
                .subscribeOn(rxSchedulerFactory.io())
                .observeOn(viewModelScheduler)
                .subscribeBy(
                    onSuccess = { currentUserId ->
                        viewModelRelay.updateAndAccept { it.copy(userId = currentUserId) }
                    },
                    onError = { }
                )
        }

        // Build an observable to listen for event tickets and widgets
        val eventTicketsObservable = triggerRelay
            .observeOn(rxSchedulerFactory.io())
            .publish()

        // Fetch eventTicketData
        disposables += eventTicketsObservable
            .switchMap { id ->
                eventTicketsRepository
                    .flow(
                        requestValues = RequestValues(
                            forceRefresh = false,
                            requestParams = id,
                        )
                    )
                    .asObservable()
            }
            .subscribe()

        // Update eventTicketData
        disposables += eventTicketsObservable
            .switchMap { id ->
                eventTicketsRepository
                    .flowCached(requestParams = id)
                    .asObservable()
            }
            .subscribeBy(
                onError = { crashReporter.failsafe(it) },
                onNext = {
                    // Send data to relay
                    eventTicketData.accept(it)
                }
            )

        // Update widgetsRelay
        disposables += eventTicketsObservable
            .switchMap { id ->
                widgetsRepository
                    .flowCached(requestParams = id)
                    .asObservable()
            }
            .subscribeBy(
                onError = { crashReporter.failsafe(it) },
                onNext = {
                    // Send data to relay
                    eventWidgetData.accept(it)
                }
            )

        // Request widgets
        disposables += eventTicketsObservable
            .switchMap { id ->
                widgetsRepository
                    .flow(
                        requestValues = RequestValues(
                            forceRefresh = false,
                            requestParams = id
                        )
                    )
                    .asObservable()
            }
            .flatMap { id ->
                weatherAttribution.updateWeatherConfig(true)
                // Each emission of the widgets request refreshes the weather config and emits
                // nothing downstream.
                Observable.empty<Unit>()
            }
            .subscribe()

        // Connect now that we are sure we will be fetching tickets
        disposables += eventTicketsObservable.connect()

        // Watch to see when event tickets arrive
        disposables += eventTicketData
            .observeOn(viewModelScheduler)
            .subscribeBy(
                onError = { },
                onNext = { response ->
                    viewModelRelay.updateAndAccept {
                        it.copy(
                            // Make it visually obvious if were still loading or if we have data
                            isLoading = (response as? DayOfEventData.Content<*>)?.response == null,

                            // Store our data for later use
                            eventTicketsData = response,
                        )
                    }
                }
            )

        // Watch to see when widgets arrive
        disposables += eventWidgetData
            .switchMap { widgetsData ->
                val userId = viewModelRelay.value?.userId ?: NetworkUtil.ANONYMOUS_ID.toLong()
                widgetsData.widgetsResponse.widgets.toWidgetPresenterObservable(userId)
            }
            .observeOn(viewModelScheduler)
            .subscribeBy(
                onError = { },
                onNext = { widgetResponse ->
                    // Store our data for later use
                    viewModelRelay.updateAndAccept {
                        it.copy(
                            widgetData = WidgetData.FullData(widgetResponse)
                        )
                    }
                }
            )

        // Update our view model with network info
        disposables += networkStatusService.statusUpdates()
            .map { it.isAvailable }
            .distinctUntilChanged()
            .observeOn(viewModelScheduler)
            .subscribe { isNetworkEnabled ->
                viewModelRelay.updateAndAccept {
                    it.copy(
                        isNetworkAvailable = isNetworkEnabled
                    )
                }
            }

        // Update our location data and weather data
        disposables += locationController.observeLocationUpdates()
            .map { it.location }
            .observeOn(viewModelScheduler)
            .subscribe(
                { location ->
                    weatherAttribution.updateLocation(location, true)
                },
                { }
            )

        // Update the map data
        disposables += mapData
            .observeOn(viewModelScheduler)
            .subscribe(
                { mapData ->
                    viewModelRelay.updateAndAccept {
                        it.copy(mapData = mapData)
                    }
                },
                { }
            )

        // Update the Spotify Data
        disposables += spotifyData
            .observeOn(viewModelScheduler)
            .subscribe(
                { spotifyData ->
                    viewModelRelay.updateAndAccept {
                        it.copy(spotifyData = spotifyData)
                    }
                },
                { }
            )

        // Update the tickets model
        disposables += transferSellController.model()
            .observeOn(viewModelScheduler)
            .subscribe(
                { model ->
                    viewModelRelay.updateAndAccept {
                        it.copy(tickets = model)
                    }
                },
                { }
            )

        // Update the sticky status for generating a pdf
        bindToView(
            pdfRepository.pdfDownloadUpdates(),
            { _, update ->
                viewModelRelay.updateAndAccept { it.copy(pdfDownloadStatus = update) }
            },
            { _, _ -> }
        )

        // Prepare user info widgets
        disposables += viewModelRelay
            .filter { it.isUserIdPrepared }
            .map { it.userId!! }
            .distinctUntilChanged()
            .subscribe {
                // Runs once for each distinct prepared user id.
                transferSellController.getTicketsAndListings(it)
            }

        // Send along passes uri's
        bindToView(
            googlePayPassesRepository.passesUri().flatMap { it.asObservable() },
            { _, passUri ->
                sendToView { addToGoogleWallet(passUri) }
            },
            { _, error ->
                crashReporter.failsafe(error)
            }
        )

        bindToView(
            googlePayPassesRepository.passesUri().flatMap { it.requestState() },
            { _, _ -> },
            { _, _ -> }
        )

        // Reads the weather flag once, when start() runs. Later changes to it are not picked up by
        // this subscription.
        disposables += Observable
            .fromCallable { weatherAttribution.isEnabled }
            .observeOn(viewModelScheduler)
            .subscribe { isWeatherEnabled ->
                viewModelRelay.updateAndAccept {
                    it.copy(
                        weatherData = EventTicketsViewModel.WeatherData(
                            isWeatherEnabled = isWeatherEnabled,
                        )
                    )
                }
            }

        // Update brightness
        disposables += scheduleBrightnessHelper.stateUpdates
            .observeOn(viewModelScheduler)
            .subscribe({
                viewModelRelay.updateAndAccept {
                    it.copy(isBrightnessEnabled = true)
                }
            }, {
            })

        // Update venue commerce status
        disposables += venueCommercePropsFactory.getProps()
            .map { it.currentState.sessionTrigger == VenueCommercePresentation.Message.Public.InitializeUserSession.SessionTrigger.RALLY_WIDGET }
            .distinctUntilChanged()
            .subscribe { isRally ->
                viewModelRelay.updateAndAccept {
                    it.copy(isRally = isRally)
                }
            }
    }

    // Runs the marketplace update on the io scheduler and handles results on the main thread. The
    // listing spinner is shown on start and hidden on a result or an error, and an error also
    // shows the update error.
    override fun updateListingMarketplaces(listingId: String, request: MarketplacesUpdateRequest) {
        disposables += marketplaceController
            .updateListingMarketplaces(listingId, request)
            .subscribeOn(rxSchedulerFactory.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                GalroTroSubscriber2
                    .builder("EventTicketsPresenterImpl", logger)
                    .onStart {
                        sendToView { showListingLoading() }
                    }
                    .onNext {
                        sendToView { hideListingLoading() }
                    }
                    .onAnalyticsSuccess { }
                    .onAnalyticsError { }
                    .onError_2(reportFailsafe = true) {
                        sendToView { hideListingLoading() }
                        sendToView { showListingUpdateError() }
                    }
                    .build()
            )
    }

    // A Lyft estimate always makes the Lyft section visible. The lambda keeps the other map fields
    // of the existing value and swaps only the Lyft data.
    override fun updateLyftData(estimate: LyftCostEstimate, eta: LyftEta) {
        val lyftData = EventTicketsViewModel.MapData.LyftData(
            isVisible = true,
            costEstimate = estimate,
            eta = eta,
        )

        // Used as is when no map data has been set yet
        val mapData = EventTicketsViewModel.MapData(lyftData = lyftData)

        this.mapData.setOrUpdateValue(mapData) {
            copy(lyftData = lyftData)
        }
    }

    // A null track index keeps the previous index, or 0 when there is none. For example, a call
    // with null after index 3 keeps 3.
    override fun updateSpotifyData(
        data: PlayPause,
        trackIndex: Int?,
    ) {
        val currentTrackIndex = trackIndex ?: spotifyData.value?.currentTrackIndex ?: 0
        spotifyData.accept(
            EventTicketsViewModel.SpotifyData(
                playPause = data,
                currentTrackIndex = currentTrackIndex,
            )
        )
    }

    companion object {}

    // Read by the transfer listener's success callback to choose between a success message and a
    // listing refresh.
    enum class TransferListingActionMode {
        STANDARD,
        BOTTOM_SHEET,
    }
}
