/*
 * Turns an event-tickets screen state into the ordered list of Epoxy models that the screen
 * renders. Each call builds an EventTicketsEpoxyModelFactory from the view model, the fragment's
 * listener and the response's display colors, then branches on the event data state. Loading shows
 * an optional header followed by a loading row. Content assembles the ticket sections and then
 * adds widgets or helpful links. Error shows an optional header, an error row where needed, and
 * whatever the widget state allows. Output order follows the order of the appendModel and
 * appendModels calls, and a top-position flag on the factory is read by several sections to decide
 * keylines and view themes.
 */
package com.galrotro.android.dayofevent.eventtickets

import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsHeaderViewModel
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsActionBarViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCardRecyclerViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsErrorStateViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsGhostTicketViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsHeadlineViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsListingTransferCarouselViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsNoticeViewModel_
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderCardViewModel_
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderViewModel_
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusMultipleParentViewModel_
import com.galrotro.android.dayofevent.rally.RallyOrderStatusCarouselViewModel_
import com.galrotro.android.dayofevent.rally.RallyOrderStatusViewModel_
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.transfer.ui.TransferManagerViewModel_
import com.galrotro.android.dayofevent.ui.view.shared.InteropEventTicketsHeaderHeadlineView
import com.galrotro.android.dayofevent.ui.view.shared.InteropEventTicketsHeaderHeadlineViewModel_
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.rally.ButtonColorType
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfoLayout
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketGroups
import com.galrotro.domain.common.model.tickets.EventTicketListings
import com.galrotro.domain.common.model.tickets.EventTicketsOutgoingTransfers
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.java.util.toColorIntOrNull
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.kotlin.extensions.mapToListOrEmpty

/**
 * Implements a function type, so an instance can be passed wherever a mapper from
 * EventTicketsViewModel to a model list is expected. It holds only the fragment, so the context
 * and listener are read fresh on each invocation.
 */
internal class EventTicketsSubscribeFunction(
    private val fragment: EventTicketsFragment
) : (EventTicketsViewModel) -> List<EpoxyModel<*>> {

    /**
     * Returns an empty list when the factory's eventData is null. Throws if the fragment is not
     * attached to a context (requireContext) or if its listener is null (requireNotNull).
     */
    override fun invoke(viewModel: EventTicketsViewModel): List<EpoxyModel<*>> {
        val context = fragment.requireContext()
        val listener = requireNotNull(fragment.listener)

        val models = mutableListOf<EpoxyModel<*>>()
        // Colors come from the response's display info only when the event data is Content holding
        // an EventTicketsResponse. In the loading and error states, or when the display info or
        // its colors are missing, a default Colors() is used instead.
        val factory = EventTicketsEpoxyModelFactory(
            viewModel,
            listener,
            colors = ((viewModel.eventTicketsData as? DayOfEventData.Content<*>)?.response as? EventTicketsResponse)?.displayInfo?.colors
                ?: Colors(),
            context
        )

        // Receives every model in display order, and its contents are copied into the returned
        // list at the end.
        val eventTicketsModels = mutableListOf<EpoxyModel<*>>()
        when (val eventData = factory.eventData) {
            is DayOfEventData.Loading -> {
                // While loading, the header card and the headline are added only when the factory
                // already has a header. Without one, the loading row is the only model.
                val header = factory.header
                if (header != null) {
                    val eventTicketsHeaderModel = EventTicketsEpoxyTransformer.convertHeader(
                        viewModel = header,
                        listener = factory.listener,
                        orderSupportAction = null
                    )
                    // convertHeader can return null, and in that case only the headline model
                    // follows.
                    if (eventTicketsHeaderModel != null) {
                        factory.appendModel(eventTicketsModels, eventTicketsHeaderModel)
                    }

                    val headline = InteropEventTicketsHeaderHeadlineViewModel_().apply {
                        applyHeadlineId()
                        listener(factory.listener)
                        propsContainer(null)
                    }

                    factory.appendModel(eventTicketsModels, headline)
                }

                // The loading row is appended last in this branch, whether or not header models
                // were added before it.
                factory.appendModel(eventTicketsModels, factory.buildLoading(hasHeader = header == null))
            }
            is DayOfEventData.Content -> {
                // Resets the top-position flag before any content section reads it. The keyline
                // and view-theme choices below depend on the flag's value at the moment each
                // section is built, so its starting state matters.
                factory.hasTopPositionBeenSet.set(false)

                // Ticket content is collected separately and added before the widgets
                val ticketContentModels = mutableListOf<EpoxyModel<*>>()

                // An unchecked cast: a Content whose response is not an EventTicketsResponse
                // throws ClassCastException here.
                val eventTicketsResponse = eventData.response as EventTicketsResponse

                // Only the first SUPPORT action is handed to the header, and it is null when the
                // response has none.
                val ticketActions = eventTicketsResponse.actions.firstOrNull { it.type == EventTicketsResponse.Action.Type.SUPPORT }
                val headerModel = EventTicketsEpoxyTransformer.convertHeader(
                    viewModel = EventTicketsHeaderViewModel(eventTicketsResponse),
                    listener = factory.listener,
                    orderSupportAction = ticketActions
                )

                // The header model is wrapped in a list so it goes through appendModels like every
                // other content section.
                factory.appendModels(ticketContentModels, listOf(headerModel))

                // Flattens the barcodes of all ticket groups and drops tickets that have none. The
                // result is used only to decide whether the offline button is offered. Example:
                // groups with barcodes [b1, null] and [b2] give [b1, b2], so
                // hasTicketsAvailableOffline is true.
                val tickets = eventTicketsResponse.ticketGroups?.data?.flatMap { group -> group.tickets.mapNotNull { it.barcode } } ?: emptyList()

                val eventHeaderModel = InteropEventTicketsHeaderHeadlineViewModel_().apply {
                    applyHeadlineId()
                    listener(factory.listener)
                    val headline = eventTicketsResponse.ticketGroups?.header
                    val partiesStatus = factory.viewModel.partiesStatus
                    val userId = factory.viewModel.userId
                    val hasTicketsAvailableOffline = tickets.any()
                    val displayInfo = factory.viewModel.header?.data?.displayInfo
                    // For Disabled or Creation status, the headline is the ticket groups header,
                    // or empty when that is null. For any other status, the headline is the
                    // parties title string, shown only to the host or to a user that
                    // userHasTickets accepts, and otherwise it is empty.
                    val createPartiesEnabled = partiesStatus == PartiesStatus.Disabled || partiesStatus == PartiesStatus.Creation
                    propsContainer(
                        InteropEventTicketsHeaderHeadlineView.PropsContainer(
                            headline = if (createPartiesEnabled) {
                                headline.orEmpty()
                            } else {
                                buildString {
                                    // Counts as host only when the status is Manage and the party
                                    // host's id equals the current userId.
                                    val isHost = partiesStatus is PartiesStatus.Manage && partiesStatus.party.host.id == userId
                                    val showHeader = isHost || userHasTickets(partiesStatus, userId)
                                    append(if (showHeader) context.getString(R.string.parties_title) else "")
                                }
                            },
                            buttons = when (partiesStatus) {
                                PartiesStatus.Disabled -> {
                                    if (hasTicketsAvailableOffline) {
                                        listOf(InteropEventTicketsHeaderHeadlineView.ButtonType.AvailableOffline)
                                    } else {
                                        emptyList()
                                    }
                                }
                                PartiesStatus.Creation -> listOf(
                                    InteropEventTicketsHeaderHeadlineView.ButtonType.PartiesCreation
                                )
                                is PartiesStatus.Manage -> {
                                    // The event bar uses the header background color only for
                                    // TWO_LOGO layouts whose value parses to a color int. Any
                                    // other layout, missing display info, or an unparseable value
                                    // falls back to colorPrimary.
                                    val partiesEventBarColor: Int = displayInfo?.let { displayInfo1 ->
                                        when (displayInfo1.layout == EventTicketDisplayInfoLayout.TWO_LOGO) {
                                            true -> displayInfo1.colors?.headerBackground?.toColorIntOrNull()
                                            false -> null
                                        }
                                    } ?: ContextCompat.getColor(context, R.color.colorPrimary)
                                    // Falls back to LIGHT when the display info, its colors, or
                                    // the button color type is missing.
                                    val partiesEventBarButtonColorType: ButtonColorType? = displayInfo?.colors?.buttonColorType ?: ButtonColorType.LIGHT

                                    val partyResponse = partiesStatus.party
                                    val partyHost = partyResponse.host
                                    val isUserHost = partyHost.id == userId

                                    // The first matching case wins. A host with unclaimed tickets
                                    // gets the avatar and the invite button. A host without
                                    // unclaimed tickets, or a non-host that userHasTickets
                                    // accepts, gets only the avatar. Anyone else gets no buttons.
                                    when {
                                        // The resolved color int is wrapped in a Compose Color,
                                        // and its packed value is passed to the props as a Long.
                                        isUserHost && partyResponse.hasUnclaimedTickets() -> {
                                            listOf(
                                                InteropEventTicketsHeaderHeadlineView.ButtonType.PartiesManagement.PartiesAvatar(
                                                    data = partyResponse,
                                                    userId = userId,
                                                    eventBarColor = Color(partiesEventBarColor).value.toLong(),
                                                    buttonColorType = partiesEventBarButtonColorType,
                                                ),
                                                InteropEventTicketsHeaderHeadlineView.ButtonType.PartiesManagement.PartiesInvite(
                                                    data = partyResponse,
                                                )
                                            )
                                        }

                                        isUserHost || userHasTickets(partyResponse, userId) -> {
                                            listOf(
                                                InteropEventTicketsHeaderHeadlineView.ButtonType.PartiesManagement.PartiesAvatar(
                                                    data = partyResponse,
                                                    userId = userId,
                                                    eventBarColor = Color(partiesEventBarColor).value.toLong(),
                                                    buttonColorType = partiesEventBarButtonColorType,
                                                )
                                            )
                                        }

                                        else -> {
                                            emptyList()
                                        }
                                    }
                                }
                            },
                            headerButtonsStyle = displayInfo?.colors?.buttonColorType
                                ?: ButtonColorType.LIGHT,
                        )
                    )
                }

                // The headline follows the header model, so the header stays at the top of the
                // ticket content.
                factory.appendModels(ticketContentModels, listOf(eventHeaderModel))

                // The wallet notice appears only when the wallet feature flag is on and the first
                // GOOGLE_PAY_PASSES action's meta asks for it. A missing action, missing meta, or
                // a null flag all count as false.
                val addToWalletModel = if (factory.viewModel.isPaciolanWalletFeatureEnabled) {
                    val shouldShowWalletAddNotice = eventTicketsResponse.actions
                        .firstOrNull { it.type == EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES }
                        ?.meta
                        ?.showAddToWalletRequiredNotice == true

                    if (shouldShowWalletAddNotice) {
                        EventTicketsNoticeViewModel_().apply {
                            idNotice()
                            // The response's eventId is converted to Long before being set on the
                            // notice model.
                            eventId(eventTicketsResponse.eventId.toLong())
                            badgeText(context.getString(R.string.view_event_tickets_add_to_wallet_notice_action))
                            contentTitle(context.getString(R.string.view_event_tickets_add_to_wallet_notice_headline))
                            contentBody(context.getString(R.string.view_event_tickets_add_to_wallet_notice_description))
                            buttonText(context.getString(R.string.view_event_tickets_add_to_wallet_notice_button_text))
                        }.let { listOf(it) }
                    } else {
                        emptyList()
                    }
                } else {
                    emptyList()
                }

                factory.appendModels(ticketContentModels, addToWalletModel)

                // Flattens every orders group into one list of order models. onlyItem is computed
                // per group, so it is true only for orders that are alone in their own group.
                // Example: groups of sizes 1 and 3 give four models, where the first has onlyItem
                // true and the other three have it false.
                val cyneTorOrdersModel = eventTicketsResponse.cyneTorOrders
                    .orEmpty()
                    .flatMap { orders ->
                        val onlyItem = orders.data.orEmpty().size == 1
                        orders.data.orEmpty().map { order ->
                            RallyOrderStatusViewModel_().apply {
                                idOrder(order.id)
                                eventId(eventTicketsResponse.eventId.toLong())
                                onlyItem(onlyItem)
                                order(order)
                                itemsListener(factory.listener)
                            }
                        }
                    }
                    .takeIf(List<*>::isNotEmpty)
                    ?.let { orderModels ->
                        RallyOrderStatusCarouselViewModel_().apply {
                            // The carousel is created only when at least one order model exists.
                            // It uses a fixed resource id, so there is at most one carousel.
                            id(R.id.view_epoxy_event_tickets_venue_next_view_pager)
                            orderModels(orderModels)
                        }.let { listOf(it) }
                    }
                    ?: emptyList()

                factory.appendModels(ticketContentModels, cyneTorOrdersModel)

                // Three cases apply. Null statuses give nothing. More than one status gives a
                // single parent model holding compact headers. Exactly one status gives a detailed
                // header card. An empty list reaches firstOrNull and also gives nothing.
                val orderStatusModel = eventTicketsResponse.orderStatuses?.let { statuses ->
                    val models = mutableListOf<EpoxyModel<*>>()
                    if (statuses.size > 1) {
                        // A keyline precedes the multiple-status block only when the top-position
                        // flag is already set at this point.
                        if (factory.hasTopPositionBeenSet.get()) {
                            models += factory.buildKeyline("order_status_header")
                        }
                        val headerModels = statuses.map { orderStatusData ->
                            OrderStatusHeaderViewModel_().apply {
                                idOrderStatusHeader(orderStatusData.orderId)
                                data(orderStatusData)
                                // In the multiple-status layout each header shows no item rows and
                                // no details, and uses its title as a message.
                                itemsToShow(emptyList())
                                headerListener(factory.listener)
                                detailsListener(factory.listener)
                                itemsListener(factory.listener)
                                showDetails(false)
                                showTitleAsMessage(true)
                            }
                        }
                        OrderStatusMultipleParentViewModel_().apply {
                            idMultipleParent()
                            data(headerModels)
                        }.let(models::add)
                    } else {
                        statuses.firstOrNull()?.let { orderStatusData ->
                            OrderStatusHeaderCardViewModel_().apply {
                                idHeaderCard(orderStatusData.orderId)
                                data(orderStatusData)
                                // Only details whose important flag is exactly true are shown, so
                                // false and null are both excluded.
                                itemsToShow(orderStatusData.orderDetails.filter { it.important == true })
                                headerListener(factory.listener)
                                detailsListener(factory.listener)
                                itemsListener(factory.listener)
                                showDetails(true)
                                showTitleAsMessage(false)
                            }
                        }?.let(models::add)
                    }

                    models
                } ?: emptyList()

                factory.appendModels(ticketContentModels, orderStatusModel)

                // Pickup details are read only from the first order status. The details of any
                // other status are not rendered. Null or empty orderStatuses give an empty pickup
                // list.
                val pickupDetailsOrder = eventTicketsResponse.orderStatuses?.getOrNull(0)

                val genericContentModels = GenericContentEpoxyTransformer.convert(
                    tag = GenericContentContext.PickupDetails(),
                    viewModels = pickupDetailsOrder?.pickupDetails.orEmpty(),
                    listener = factory.listener
                )

                // The pickup card exists only when the generic content transformer produced
                // models. A keyline is prepended when the top-position flag is set.
                val viewAllOrders = if (genericContentModels.isNotEmpty()) {
                    EventTicketsCardRecyclerViewModel_().apply {
                        models(genericContentModels)
                        text(context.getString(R.string.order_pickup_details_title))
                        viewTheme(factory.hasTopPositionBeenSet.toViewTheme())
                        idPickupDetails()
                    }.let { model ->
                        if (factory.hasTopPositionBeenSet.get()) {
                            (factory.buildKeyline("pick_up_details") + model)
                        } else {
                            listOf(model)
                        }
                    }
                } else {
                    emptyList()
                }

                factory.appendModels(ticketContentModels, viewAllOrders)

                // No listings object, or listings with null data, leave the section empty.
                // Non-null data always yields one carousel, even when mapping it produces no
                // items.
                val listingsModels = eventTicketsResponse.listings
                    ?.let { listings: EventTicketListings ->
                        val listingModels: List<EpoxyModel<*>> = (listings.data ?: return@let emptyList<EpoxyModel<*>>())
                            .mapToListOrEmpty(factory.buildListings)

                        EventTicketsListingTransferCarouselViewModel_().apply {
                            idCarousel("listing_carousel")
                            data(listingModels)
                            viewTheme(factory.hasTopPositionBeenSet.toViewTheme())
                            header(listings.header)
                        }.let { listOf(it) }
                    }
                    ?: emptyList<EpoxyModel<*>>()
                // Listings are appended before outgoing transfers, so they appear above them.
                factory.appendModels(ticketContentModels, listingsModels)

                // A null outgoing transfers object, or null data, returns an empty section early
                // through return@let. Otherwise one carousel with the fixed id "outgoing_carousel"
                // is built.
                val outgoingTransfersModels = eventTicketsResponse.outgoingTransfers
                    ?.let { outgoingTransfers: EventTicketsOutgoingTransfers ->
                        val outgoingTransferModels: List<EpoxyModel<*>> = (outgoingTransfers.data ?: return@let emptyList<EpoxyModel<*>>())
                            .mapToListOrEmpty(factory.buildOutgoingTransfers)

                        val carouselItem = EventTicketsListingTransferCarouselViewModel_().apply {
                            idCarousel("outgoing_carousel")
                            viewTheme(factory.hasTopPositionBeenSet.toViewTheme())
                            header(outgoingTransfers.header)
                            data(outgoingTransferModels)
                        }
                        listOf<EpoxyModel<*>>(carouselItem)
                            .let { models ->
                                if (factory.hasTopPositionBeenSet.get()) {
                                    models
                                } else {
                                    (factory.buildKeyline("outgoing_transfers") + models)
                                }
                            }
                    }
                    ?: emptyList<EpoxyModel<*>>()
                factory.appendModels(ticketContentModels, outgoingTransfersModels)

                // The ticket groups' display mode decides the layout. A null mode gives nothing.
                // SINGLE renders each group on its own. GROUPED uses the grouped builder and can
                // add a party action bar. INELIGIBLE_FOR_MIGRATION gives nothing.
                val ticketGroupModels = eventTicketsResponse.ticketGroups?.let { incomingTickets ->
                    when (incomingTickets.displayMode) {
                        null -> return@let emptyList()
                        EventTicketGroups.DisplayMode.SINGLE -> {
                            // A host is known only when the parties status is Manage. Any other
                            // status leaves host null, and the single-group header is then empty.
                            val host = (factory.viewModel.partiesStatus as? PartiesStatus.Manage)?.party?.host
                            val userId = factory.viewModel.userId
                            // The header naming the host is shown only to a signed-in user who is
                            // not the host. The host, a user with a null userId, or a case with no
                            // party all get an empty string.
                            val singleTicketGroupHeader = (
                                if (userId != null && host != null && userId != host.id) {
                                    context.getString(
                                        R.string.parties_ticket_arrival_single_header,
                                        if (host.firstName.isNotNullOrBlank() && host.lastName.isNotNullOrBlank()) {
                                            // When both names are non-blank, the creator name is
                                            // the first name plus the first character of the last
                                            // name. Otherwise the host's calculatedName is used.
                                            context.getString(R.string.parties_ticket_event_creator_name, host.firstName, host.lastName?.firstOrNull())
                                        } else {
                                            host.calculatedName
                                        }
                                    )
                                } else {
                                    ""
                                }
                                )
                            // Every group goes through buildSingleTicketGroup with the same header
                            // string. Null data maps to an empty list.
                            incomingTickets.data.mapToListOrEmpty(factory.buildSingleTicketGroup(singleTicketGroupHeader))
                        }
                        EventTicketGroups.DisplayMode.GROUPED -> {
                            // Null group data is replaced with an empty list before grouping. The
                            // two factory builders are passed as the open-group and
                            // collapsed-group model builders.
                            val result = factory.buildGroupedTicketGroupModels(
                                ticketGroups = incomingTickets.data.orEmpty(),
                                openGroupModelFactory = factory.buildCollapsedTicketGroupCollapsed1,
                                collapsedGroupBuilderFactory = factory.buildCollapsedTicketGroupCollapsed2,
                            )

                            when (factory.viewModel.partiesStatus) {
                                is PartiesStatus.Manage -> {
                                    // Takes the first group that has any MANAGE_PARTY or
                                    // VIEW_PARTY action and keeps only those two action types from
                                    // it. Example: groups with [SHARE] and [VIEW_PARTY, SHARE]
                                    // give [VIEW_PARTY]. If no group matches, the result is empty.
                                    val actions: List<EventTicketGroup.Action> = incomingTickets
                                        .data
                                        .orEmpty()
                                        .find { ticketGroup ->
                                            ticketGroup.actions.orEmpty().any { action ->
                                                action.type == EventTicketGroup.Action.Type.MANAGE_PARTY ||
                                                    action.type == EventTicketGroup.Action.Type.VIEW_PARTY
                                            }
                                        }
                                        ?.actions
                                        ?.filter { action ->
                                            action.type == EventTicketGroup.Action.Type.MANAGE_PARTY ||
                                                action.type == EventTicketGroup.Action.Type.VIEW_PARTY
                                        }
                                        .orEmpty()

                                    // The party action bar is appended after the grouped models
                                    // only when at least one party action was found. Otherwise the
                                    // grouped models are returned unchanged.
                                    when (actions.isEmpty()) {
                                        false -> result + listOf(
                                            EventTicketsActionBarViewModel_().apply {
                                                idActionBar()
                                                party((factory.viewModel.partiesStatus as PartiesStatus.Manage).party)
                                                ticketGroupActions(actions)
                                                colors(factory.colors)
                                                listener(factory.listener)
                                                userId(factory.viewModel.userId)
                                            }
                                        )
                                        true -> result
                                    }
                                }
                                else -> result
                            }
                        }
                        // Groups that are ineligible for migration render no ticket models.
                        EventTicketGroups.DisplayMode.INELIGIBLE_FOR_MIGRATION -> emptyList()
                    }
                }
                    ?: emptyList()

                // When the ticket section is empty and the user is in a Manage party, a single
                // ghost ticket stands in for the tickets. For any other status the section stays
                // empty.
                val ticketGroupModelsWithGhostModel = ticketGroupModels.ifEmpty {
                    when (val partiesStatus = factory.viewModel.partiesStatus) {
                        is PartiesStatus.Manage -> EventTicketsGhostTicketViewModel_().apply {
                            idGhostTicket()
                            party(partiesStatus.party)
                            listener(factory.listener)
                        }.let { listOf(it) }
                        else -> ticketGroupModels
                    }
                }

                factory.appendModels(ticketContentModels, ticketGroupModelsWithGhostModel)

                // The passes keyline is chosen from the flag as it stands after all ticket
                // sections have been appended. It is only used when passes exist.
                val topLevelTopPaddingKeyline = if (factory.hasTopPositionBeenSet.get()) {
                    factory.buildKeyline("passes")
                } else {
                    emptyList()
                }

                // A headline model is built whenever passes is non-null, using its header text as
                // given.
                val passesHeaderModels = eventTicketsResponse.passes?.let { passes ->
                    passes.header.let { text ->
                        EventTicketsHeadlineViewModel_().apply {
                            headline(text)
                            viewTheme(factory.hasTopPositionBeenSet.toViewTheme())
                            idAdditionalPassesHeader()
                        }.let { listOf(it) }
                    }
                }.orEmpty()

                val passesModels = eventTicketsResponse.passes
                    ?.let { incomingPasses ->
                        val groupedPassesModels = when (incomingPasses.displayMode) {
                            EventTicketGroups.DisplayMode.GROUPED -> {
                                factory.buildGroupedTicketGroupModels(
                                    ticketGroups = incomingPasses.data.orEmpty(),
                                    openGroupModelFactory = factory.buildAdditionalPasses1,
                                    collapsedGroupBuilderFactory = factory.buildAdditionalPasses2,
                                )
                            }
                            else -> emptyList<EpoxyModel<*>>()
                        }
                        // Fixes the order within the passes section: keyline first, then the
                        // header, then the grouped passes.
                        topLevelTopPaddingKeyline + passesHeaderModels + groupedPassesModels
                    }
                    .orEmpty()

                factory.appendModels(ticketContentModels, passesModels)

                // A single transfer manager model is added whenever transferInitiationTransfers is
                // non-null, with the factory's view-all and item click handlers attached.
                val transferInitiationTransferModels: List<EpoxyModel<*>> = eventTicketsResponse.transferInitiationTransfers?.let { transferInitiation ->
                    TransferManagerViewModel_().apply {
                        idTransferManager()
                        event(transferInitiation.event)
                        ticketGroups(transferInitiation.ticketGroups)
                        viewAllClickListener(factory.buildTransferManagerViewAll)
                        itemClickListener(factory.buildTransferManagerItemClick)
                    }.let { listOf(it) }
                } ?: emptyList()

                factory.appendModels(ticketContentModels, transferInitiationTransferModels)

                // All ticket content is placed ahead of the widget area, so widgets always render
                // below the tickets.
                eventTicketsModels += ticketContentModels

                // If widgets are still loading, a loading row follows the tickets. If widget
                // content is present, the widgets are built from it. In any other case (widget
                // error or no widget data), helpful links are built from the response actions,
                // with generic links excluded.
                when (val widgetData = factory.widgetData) {
                    is DayOfEventData.Loading -> factory.appendModel(eventTicketsModels, factory.buildLoading(false))
                    is DayOfEventData.Content<*> -> factory.appendModels(eventTicketsModels, factory.buildWidgets(widgetData))
                    else -> factory.appendModels(eventTicketsModels, factory.buildHelpfulLinks(eventTicketsResponse.actions, includeGenericLinks = false))
                }
            }
            is DayOfEventData.Error -> {
                // The error branch reuses the factory header when one exists. convertHeader can
                // still return null, and then no header model is added.
                val header = factory.header
                if (header != null) {
                    val eventTicketsHeaderModel = EventTicketsEpoxyTransformer.convertHeader(
                        viewModel = header,
                        listener = factory.listener,
                        orderSupportAction = null
                    )
                    if (eventTicketsHeaderModel != null) {
                        factory.appendModel(eventTicketsModels, eventTicketsHeaderModel)
                    }
                }

                // If widgets are loading, an error row is shown and then a loading row. If widget
                // content is present, only the widgets are shown and no error row appears. If
                // widgets also failed or are absent, only the error row is shown.
                when (val widgetData = factory.widgetData) {
                    is DayOfEventData.Loading -> {
                        factory.appendModel(
                            eventTicketsModels,
                            EventTicketsErrorStateViewModel_().apply {
                                // Both error rows use the factory's error click handler.
                                clickListener(factory.buildErrorClick)
                                idErrorState()
                            }
                        )
                        factory.appendModel(eventTicketsModels, factory.buildLoading(false))
                    }
                    is DayOfEventData.Content<*> -> factory.appendModels(eventTicketsModels, factory.buildWidgets(widgetData))
                    is DayOfEventData.Error,
                    null,
                    -> {
                        factory.appendModel(
                            eventTicketsModels,
                            EventTicketsErrorStateViewModel_().apply {
                                clickListener(factory.buildErrorClick)
                                idErrorState()
                            }
                        )
                    }
                }
            }
            // With no event data, nothing is added and the returned list is empty.
            null -> Unit
        }

        // The returned list receives only the event ticket models collected above, in the same
        // order.
        models.addAll(eventTicketsModels)

        return models
    }
}
