/*
 * Builds the ordered list of root items for the event tickets screen from the legacy view model,
 * the presentation props and the legacy listener. A header item always comes first. The other
 * items appear only when a view model, its event data and a user id are all present. For loaded
 * content they follow in a fixed order: action bar, listings carousel, parties widget and ghost
 * ticket, wallet notice, order status, pickup details, outgoing transfers and transfer manager,
 * then a widget, loading or helpful-links tail chosen by the widget data state. Click lambdas
 * close over an EventTicketsItemSpecFactory and the listener, so every interaction is routed back
 * through them, and each spec is finally wrapped in a RootItemProps.
 */
package com.galrotro.eventtickets.view.compose

import android.content.Context
import com.galrotro.android.R
import com.galrotro.android.dayofevent.orderstatus.OrderStatusHeaderViewProps
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ui.view.secondaryDisplayText
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsActionBarComposables
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsHeaderComposables
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsPartiesWidgetComposables
import com.galrotro.android.transfers.view.compose.TransferManagerViewProps
import com.galrotro.android.transfers.view.compose.TransferableTicketViewProps
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicketAction
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.presentation.props.GhostTicketItemProps
import com.galrotro.eventtickets.view.legacy.EventTicketsItemSpecFactory
import com.galrotro.eventtickets.view.legacy.EventTicketsListener
import com.galrotro.eventtickets.view.legacy.EventTicketsItemSpecFactoryLambda12
import com.galrotro.eventtickets.view.legacy.EventTicketsItemSpecFactoryLambda3
import com.galrotro.eventtickets.view.legacy.onActionClick
import com.galrotro.eventtickets.view.legacy.onAddTicketsClick
import com.galrotro.eventtickets.view.legacy.onBuyListingClick
import com.galrotro.eventtickets.view.legacy.onCreatePartyClick
import com.galrotro.eventtickets.view.legacy.onGhostTicketCopyClick
import com.galrotro.eventtickets.view.legacy.onGhostTicketViewPartyClick
import com.galrotro.eventtickets.view.legacy.onGoogleWalletClick
import com.galrotro.eventtickets.view.legacy.onGoogleWalletShown
import com.galrotro.eventtickets.view.legacy.onHeaderCtaClick
import com.galrotro.eventtickets.view.legacy.onManagePartyClick
import com.galrotro.eventtickets.view.legacy.onNflDialogDismiss
import com.galrotro.eventtickets.view.legacy.onPartyViewClick
import com.galrotro.eventtickets.view.legacy.onRetryItemClick
import com.galrotro.eventtickets.view.legacy.onTransferTicketClick
import com.galrotro.eventtickets.view.legacy.onViewDetailsClick
import com.galrotro.eventtickets.view.legacy.orderStatusHeaderActionHandler
import com.galrotro.eventtickets.view.legacy.pickupDetailsActionHandler
import com.galrotro.eventtickets.presentation.TicketActionType
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsViewModel
import com.galrotro.java.tracker.TsmEnumGooglewalletDisplayType
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.galrotro.rally.view.compose.legacyinterop.ComposeEventTicketsItemProps
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentApiToPropsMapper
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

/**
 * Returns the specs in display order, each wrapped with BackgroundType.None. With a null view
 * model the result holds only the header item. The isScrolledState flag feeds both the header and
 * the factory's isWhiteBackground, so both switch background together.
 */
internal fun updatedRootItemsProps(
  legacyViewModel: EventTicketsViewModel?,
  eventTitle: String,
  isScrolledState: Boolean,
  props: EventTicketsPresentation.Props.AtLeastPartiallyLoadedProps,
  context: Context,
  legacyOnGenericListRowItemTrackClick: (GenericContentContext, Int) -> Unit,
  legacyListener: EventTicketsListener,
): PersistentList<EventTicketsScreenComposables.RootItemProps> {

  // The response is read from the view model only when one exists, and it is cast to a nullable
  // response, so a missing view model or missing data gives a null response. That leaves the
  // header with no data and no help action.
  val eventTicketsResponse = legacyViewModel?.eventTicketsData?.invoke() as EventTicketsResponse?

  val headerProps = EventTicketsHeaderComposables.EventTicketsHeaderProps(
    onHelpClick = eventTicketsResponse?.actions
      ?.find { action -> action.type == EventTicketsResponse.Action.Type.SUPPORT }
      ?.let { supportAction -> { legacyListener.onActionClick(supportAction) } },
    onCloseClick = { legacyListener.onCloseClicked() },
    data = eventTicketsResponse,
    eventTitle = eventTitle,
    isScrolledState = isScrolledState,
  )

  // Keys such as "event_header" and "ticket_actions_bar" are fixed strings. Only the single order
  // status header puts the order id into its key.
  val rootComposableItems: List<ComposeRallyItemSpec> = buildList {
    // The header is added before any view model check, so it is present in every result, including
    // loading and error states.
    add(element = ComposeRallyItemSpec.Compose(
      key = "event_header",
      data = ComposeEventTicketsItemProps.Header(props = headerProps),
    ))

    // The rest of the list depends on view model state; without it, nothing past the header is
    // built.
    if (legacyViewModel != null) {
      // The parties status, user id and event data are read once here. The widget built below
      // reflects these values as they were at build time.
      val isSnapchatInitialized = props.isSnapchatInitialized
      val partiesStatus = legacyViewModel.partiesStatus
      val userId = legacyViewModel.userId
      val eventData = legacyViewModel.eventTicketsData
      // Colors come from the display info of a loaded response only. Any other data state, or
      // missing display info, gives null here, which is replaced just below.
      var colors = ((eventData as? DayOfEventData.Content)?.response as EventTicketsResponse?)?.displayInfo?.colors

      // Falls back to a default Colors() so the factory always gets a non-null palette, even while
      // data is loading or has failed.
      if (colors == null) {
        colors = Colors()
      }

      // One factory serves every item in this call. It supplies event and widget data, the mapping
      // helpers and every click handler used below. Tracking is switched off by a provider that
      // always returns false.
      val factory = EventTicketsItemSpecFactory(
        viewModel = legacyViewModel,
        listener = legacyListener,
        colors = colors,
        context = context,
        isSnapchatInitialized = isSnapchatInitialized,
        isTrackingEventProvider = { _, _ -> false },
        isWhiteBackground = isScrolledState,
      )

      addAll(
        elements = buildList<ComposeRallyItemSpec> {
          // The factory's eventData is used here rather than the local taken earlier from the view
          // model. A null value, or a null user id, ends this block with no items, so only the
          // header remains.
          val data = factory.eventData
          if (data == null || userId == null) return@buildList
          when (data) {
            is DayOfEventData.Content -> {
              // Content data is cast to EventTicketsResponse; every section below reads from this
              // one response.
              val response = data.response as EventTicketsResponse
              addAll(
                elements = buildList<ComposeRallyItemSpec> {
                  // Pass groups come before ticket groups. With one pass and one ticket group the
                  // combined size is 2, which counts as multiple in the action bar.
                  val ticketGroups = buildList<EventTicketGroup> {
                    addAll(response.passes?.data.orEmpty())
                    addAll(response.ticketGroups?.data.orEmpty())
                  }
                  // Actions from both sources are merged in the same order, passes first, for the
                  // SEND lookup below.
                  val actions = buildList<EventTicketAction> {
                    addAll(response.passes?.actions.orEmpty())
                    addAll(response.ticketGroups?.actions.orEmpty())
                  }

                  // Action Bar (Contains View tickets, sell & send tickets Action buttons)
                  run {
                    // Worked cases: 0 groups gives disabled, not multiple, not single. 1 group
                    // gives enabled and single. 3 groups give enabled and multiple. The single
                    // flag is true only when exactly one group exists.
                    val viewTicketsEnabled = ticketGroups.isNotEmpty()
                    val multipleViewTickets = ticketGroups.size > 1 && viewTicketsEnabled

                    // The groups are handed over as a new ArrayList copy, together with the
                    // multiple and single flags that the click lambda branches on.
                    val onViewTicketsClick = EventTicketsItemSpecFactoryLambda12(
                      multipleViewTickets,
                      legacyListener,
                      ArrayList(ticketGroups),
                      !multipleViewTickets && viewTicketsEnabled,
                    )

                    // A group counts as sellable only if its own action list contains SELL. Groups
                    // with a null action list are treated as not sellable.
                    val sellTicketActionGroups = ticketGroups.filter { ticketGroup ->
                      ticketGroup.actions?.any { action ->
                        action.type == EventTicketAction.Type.SELL
                      } == true
                    }
                    val sellTicketsEnabled = sellTicketActionGroups.isNotEmpty()
                    // Only the sellable groups are counted. With three groups where only one can
                    // sell, the click passes that group's props.
                    val multipleSellTickets = sellTicketActionGroups.size > 1 && sellTicketsEnabled
                    // The single-group sale waits for loaded ticket data.
                    val onSellTicketsClick = EventTicketsItemSpecFactoryLambda3(
                      multipleSellTickets,
                      legacyListener,
                      ArrayList(sellTicketActionGroups),
                      !multipleSellTickets && sellTicketsEnabled,
                      ArrayList(sellTicketActionGroups),
                      factory,
                    )

                    // The SEND action is looked up across all pass and group actions, and the
                    // click opens the selector with every entry in the combined list.
                    val sendTicketsAction = actions.firstOrNull { action -> action.type == EventTicketAction.Type.SEND }
                    // The transfer button is enabled by the presence of SEND in the merged
                    // actions, not by any per-group action.
                    val sendTicketsEnabled = sendTicketsAction != null
                    // The click does nothing when SEND is absent or there are no groups. It passes
                    // the full combined group list with TRANSFER to the multi-group selector.
                    val onSendTicketsClick = {
                      if (sendTicketsEnabled) {
                        if (ticketGroups.isNotEmpty()) {
                          legacyListener.showMultiTicketGroupSelector(TicketActionType.TRANSFER, ticketGroups)
                        }
                      }
                    }

                    val actionBarProps = EventTicketsActionBarComposables.TicketActionsProps(
                      viewTicketsAction = EventTicketsActionBarComposables.TicketActionState(
                        enabled = viewTicketsEnabled,
                        onClick = onViewTicketsClick,
                      ),
                      sellAction = EventTicketsActionBarComposables.TicketActionState(
                        enabled = sellTicketsEnabled,
                        onClick = onSellTicketsClick,
                      ),
                      transferAction = EventTicketsActionBarComposables.TicketActionState(
                        enabled = sendTicketsEnabled,
                        onClick = onSendTicketsClick,
                      ),
                    )


                    // The bar is skipped entirely when no button would be enabled. For example, a
                    // response with no groups and no SEND action gets no action bar.
                    val anyActionVisible = actionBarProps.viewTicketsAction.enabled ||
                        actionBarProps.sellAction.enabled ||
                        actionBarProps.transferAction.enabled

                    if (anyActionVisible) {
                      add(element = ComposeRallyItemSpec.Compose(
                        key = "ticket_actions_bar",
                        data = ComposeEventTicketsItemProps.TicketsActionBar(props = actionBarProps)
                      ))
                    }
                  }

                  run {
                    // The carousel is added whenever listings data is non-null, even if that list
                    // is empty. Only a missing listings object omits it.
                    val listingsData = response.listings?.data
                    if (listingsData != null) {
                      val mappedListings = listingsData.map { listingTransfer ->
                        factory.mapToEventTicketsListingTransferViewProps(listingTransfer)
                      }

                      add(
                        element = ComposeRallyItemSpec.Compose(
                          key = "listing_carousel",
                          data = ComposeEventTicketsItemProps.Hosted(
                            item = EventTicketsHostedItem.ListingTransferCarousel(
                              // A listing's clicks go through its own actions (see the factory's mapping).
                              props = EventTicketsListingTransferCarouselViewProps(
                                data = mappedListings,
                                header = response.listings?.header,
                                showDialog = legacyViewModel.showNflDialog,
                                onDismissDialog = { factory.onNflDialogDismiss() },
                                onClickListNow = {
                                  factory.onBuyListingClick()
                                },
                                isWhiteBackground = factory.isWhiteBackground,
                              ),
                            ),
                          ),
                        )
                      )
                    }
                  }

                  run {
                    // The groups are rebuilt from factory.eventData when the share button is
                    // clicked, not from the values captured above. If the data is no longer
                    // Content at that moment, null is passed to onCreatePartyClick.
                    val onCreateParty = {
                      val eventData = factory.eventData
                      val ticketGroups = when (eventData) {
                        is DayOfEventData.Content -> {
                          val response = eventData.response as EventTicketsResponse
                          buildList<EventTicketGroup> {
                            addAll(response.passes?.data.orEmpty())
                            addAll(response.ticketGroups?.data.orEmpty())
                          }
                        }

                        else -> null
                      }
                      factory.onCreatePartyClick(ticketGroups)
                    }

                    val onViewParty = {
                      factory.onPartyViewClick()
                    }

                    val onManageParty = {
                      factory.onManagePartyClick()
                    }

                    // This when is used as a value with no else branch, so every PartiesStatus
                    // case must be handled here. A new case would have to be added before this
                    // compiles.
                    val partiesWidgetProps = when (partiesStatus) {
                      PartiesStatus.Disabled -> EventTicketsPartiesWidgetComposables.Props.NoParty
                      PartiesStatus.Creation -> {
                        // Only ticket groups are counted; passes are left out. Groups holding 3
                        // and 2 tickets give 5, and missing group data gives 0.
                        val ticketCount = response.ticketGroups?.data?.sumOf { it.tickets.size.coerceAtLeast(0) } ?: 0
                        EventTicketsPartiesWidgetComposables.Props.CreateParty(
                          availableTicketsCount = ticketCount,
                          onShareClick = onCreateParty,
                        )
                      }

                      is PartiesStatus.Manage -> {
                        val party = partiesStatus.party
                        // The signed-in user sees the manage widget only when their id matches the
                        // host's. Everyone else gets the guest variant.
                        if (party.host.id == userId) {
                          EventTicketsPartiesWidgetComposables.Props.ManageParty(
                            hostUser = party.host,
                            guestUsers = party.tickets
                              .mapNotNull { it.user }
                              .filter { it.id != party.host.id }
                              .sortedBy { it.id },
                            numReservedForGuests = (party.tickets.size - party.tickets.count { it.user?.id == party.host.id }).coerceAtLeast(0),
                            onWidgetClick = onManageParty,
                          )
                        } else {
                          // The second argument is how many party tickets belong to the current
                          // user. The leave action reuses the view-party handler.
                          EventTicketsPartiesWidgetComposables.Props.Guest(
                            party.host,
                            party.tickets.count { it.user?.id == userId },
                            onLeaveClick = onViewParty,
                          )
                        }
                      }
                    }

                    // Disabled maps to NoParty, which adds no item. Creation and Manage always add
                    // the widget.
                    if (partiesWidgetProps !is EventTicketsPartiesWidgetComposables.Props.NoParty) {
                      add(element = ComposeRallyItemSpec.Compose(
                        key = "parties_widget",
                        data = ComposeEventTicketsItemProps.PartiesWidget(state = partiesWidgetProps),
                      ))
                    }

                    // The ghost ticket shows only for a managed party when the response has no
                    // ticket groups, whether they are missing or empty. Passes are not checked. It
                    // sits after the parties widget, which Manage has already added.
                    if (response.ticketGroups?.data.isNullOrEmpty() && partiesStatus is PartiesStatus.Manage) {
                      val party = partiesStatus.party
                      add(element = ComposeRallyItemSpec.Compose(
                        key = "parties_ghost_ticket",
                        data = ComposeEventTicketsItemProps.Hosted(
                          item = EventTicketsHostedItem.GhostTicket(
                            props = GhostTicketItemProps(
                              party = party,
                              onShown = {},
                              onClickClaimTickets = { factory.onGhostTicketCopyClick(party) },
                              onClickFindTickets = { factory.onGhostTicketViewPartyClick(party) },
                            )
                          ),
                        ),
                      ))
                    }
                  }

                  run {
                    // The first action of either Google wallet type is used. The notice depends
                    // solely on that action's showAddToWalletRequiredNotice flag being true.
                    val googleWalletAction = response.actions.firstOrNull { action ->
                      action.type == EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES
                          || action.type == EventTicketsResponse.Action.Type.GOOGLE_WALLET
                    }

                    if (googleWalletAction?.meta?.showAddToWalletRequiredNotice == true) {
                      // The event id is parsed once and shared by both the click and the shown
                      // callbacks, so both report the same id and display type.
                      val eventId = EventId.fromString(response.eventId)

                      // The display type is taken from the first ticket group only. With no
                      // groups, or an empty list, it is PLACEHOLDER. For example, a first group in
                      // PDF mode reports PDF even if later groups use barcodes.
                      val displayType = when (val ticketGroup = response.ticketGroups?.data?.firstOrNull()) {
                        null -> TsmEnumGooglewalletDisplayType.PLACEHOLDER
                        else -> when (ticketGroup.displayMode) {
                          // This inner when is also used as a value with no else, so adding a
                          // DisplayMode constant requires a mapping here. Four modes map to
                          // BARCODE and five to SCREENSHOT.
                          EventTicketGroup.DisplayMode.OPEN,
                          EventTicketGroup.DisplayMode.BARCODE_SQUARE,
                          EventTicketGroup.DisplayMode.BARCODE_RECTANGLE,
                          EventTicketGroup.DisplayMode.EXTENDED,
                            -> TsmEnumGooglewalletDisplayType.BARCODE

                          EventTicketGroup.DisplayMode.PDF -> TsmEnumGooglewalletDisplayType.PDF

                          EventTicketGroup.DisplayMode.DIRECT_CONNECT,
                          EventTicketGroup.DisplayMode.ENHANCED,
                          EventTicketGroup.DisplayMode.PLACEHOLDER,
                          EventTicketGroup.DisplayMode.PASSES,
                          EventTicketGroup.DisplayMode.SCREENSHOT,
                            -> TsmEnumGooglewalletDisplayType.SCREENSHOT
                        }
                      }

                      // All four notice texts come from string resources via the passed context,
                      // so they follow the device locale at build time.
                      val noticeProps = EventTicketsNoticeCardProps(
                        badgeText = context.getString(R.string.sg_wallet_required_notice_badge),
                        contentTitle = context.getString(R.string.sg_wallet_required_notice_content_title),
                        contentBody = context.getString(R.string.sg_wallet_required_notice_content_body),
                        buttonText = context.getString(R.string.sg_wallet_required_notice_add_to_google_wallet),
                        onButtonClick = { factory.onGoogleWalletClick(eventId, displayType) },
                        onShown = {
                          factory.onGoogleWalletShown(eventId, displayType)
                        },
                      )

                      add(
                        element = ComposeRallyItemSpec.Compose(
                          key = "event_tickets_notice",
                          data = ComposeEventTicketsItemProps.Hosted(
                            item = EventTicketsHostedItem.Notice(
                              props = noticeProps
                            )
                          ),
                        )
                      )
                    }
                  }
                  run {
                    // Three outcomes: more than one status gives one combined parent item, exactly
                    // one gives a single header card, and an empty list gives nothing, because
                    // firstOrNull returns null.
                    val orderStatuses = response.orderStatuses
                    if (orderStatuses != null) {
                      if (orderStatuses.size > 1) {
                        // In the combined view each entry shows either a tappable title, when
                        // showDescription is set, or the message with its important details. It
                        // never shows both, and there is no details block.
                        val orderStatusHeaderViewProps = orderStatuses.map { orderStatus ->
                          if (orderStatus.showDescription) {
                            // Header with onHeaderCtaClick press
                            OrderStatusHeaderViewProps(
                              onClick = { factory.onHeaderCtaClick(orderStatus) },
                              indicatorColor = orderStatus.status?.color,
                              indicatorText = orderStatus.status?.text,
                              primaryText = orderStatus.title?.primary,
                              secondaryText = orderStatus.title?.secondaryDisplayText(context.resources),
                              itemsToShow = persistentListOf(),
                              itemsListener = null,
                              hideBottomKeyline = true,
                              details = null,
                            )
                          } else {
                            // Header with the important order details
                            OrderStatusHeaderViewProps(
                              indicatorColor = orderStatus.status?.color,
                              indicatorText = orderStatus.status?.text,
                              primaryText = orderStatus.message?.primary,
                              secondaryText = orderStatus.message?.secondaryDisplayText(context.resources),
                              itemsToShow = orderStatus.orderDetails.filter { it.important == true }.toImmutableList(),
                              itemsListener = { action -> action?.let(factory.orderStatusHeaderActionHandler()) },
                              hideBottomKeyline = true,
                              details = null,
                              onClick = null
                            )
                          }
                        }

                        // All headers go into one item under a single fixed key, whatever the
                        // number of orders.
                        add(
                          element = ComposeRallyItemSpec.Compose(
                            key = "orderStatusMultipleParentView",
                            data = ComposeEventTicketsItemProps.Hosted(
                              item = EventTicketsHostedItem.OrderStatusMultipleParent(
                                props = orderStatusHeaderViewProps.toImmutableList()
                              )
                            ),
                          )
                        )
                      } else {
                        // Uses firstOrNull, so an empty list adds nothing here and does not throw.
                        orderStatuses.firstOrNull()?.let { orderStatus ->
                          add(
                            element = ComposeRallyItemSpec.Compose(
                              key = "orderStatusHeader_${orderStatus.orderId}",
                              data = ComposeEventTicketsItemProps.Hosted(
                                item = EventTicketsHostedItem.OrderStatusHeaderCard(
                                  props = OrderStatusHeaderViewProps(
                                    onClick = if (orderStatus.showDescription) {
                                      { factory.onHeaderCtaClick(orderStatus) }
                                    } else {
                                      null
                                    },
                                    indicatorColor = orderStatus.status?.color,
                                    indicatorText = orderStatus.status?.text,
                                    primaryText = orderStatus.message?.primary,
                                    secondaryText = orderStatus.message?.secondaryDisplayText(context.resources),
                                    itemsToShow = orderStatus.orderDetails.filter { it.important == true }.toImmutableList(),
                                    itemsListener = { action -> action?.let(factory.orderStatusHeaderActionHandler()) },
                                    hideBottomKeyline = !orderStatus.showDescription,
                                    details = if (orderStatus.showDescription) {
                                      OrderStatusHeaderViewProps.Details(
                                        primaryText = orderStatus.title?.primary,
                                        secondaryText = orderStatus.title?.secondaryDisplayText(context.resources),
                                        onClick = { factory.onViewDetailsClick(orderStatus) }
                                      )
                                    } else {
                                      null
                                    }
                                  ),
                                  orderId = orderStatus.orderId,
                                  statusText = orderStatus.status?.text.orEmpty()
                                ),
                              )
                            )
                          )
                        }
                      }
                    }

                    // This block sits inside the order status run but does not depend on its
                    // branches. It runs even when orderStatuses is null.
                    run {
                      // Pickup details come only from the first order status. A null or empty
                      // source maps to an empty list, and nothing is added.
                      val pickupDetails = GenericContentApiToPropsMapper.map(
                        response.orderStatuses
                          ?.getOrNull(0)
                          ?.pickupDetails
                          .orEmpty()
                      )
                      if (pickupDetails.isNotEmpty()) {
                        add(
                          element = ComposeRallyItemSpec.Compose(
                            key = "pick_up_details",
                            data = ComposeEventTicketsItemProps.Hosted(
                              item = EventTicketsHostedItem.PickupDetails(
                                props = EventTicketsPickupDetailsProps(
                                  itemsToShow = pickupDetails.toImmutableList(),
                                  itemsListener = factory.pickupDetailsActionHandler(),
                                )
                              )
                            )
                          )
                        )
                      }
                    }

                    run {
                      // As with listings, the carousel is added for any non-null data, including
                      // an empty list.
                      val outgoingTransfersData = response.outgoingTransfers?.data
                      if (outgoingTransfersData != null) {
                        val mappedOutgoingTransfers = outgoingTransfersData.map { dto ->
                          factory.mapToEventTicketsListingTransferViewProps(dto)
                        }

                        add(
                          element = ComposeRallyItemSpec.Compose(
                            key = "outgoing_carousel",
                            data = ComposeEventTicketsItemProps.Hosted(
                              item = EventTicketsHostedItem.ListingTransferCarousel(
                                props = EventTicketsListingTransferCarouselViewProps(
                                  data = mappedOutgoingTransfers,
                                  header = response.outgoingTransfers?.header,
                                  isWhiteBackground = factory.isWhiteBackground,
                                  showDialog = false,
                                  onClickListNow = { Unit },
                                ),
                              )
                            )
                          )
                        )
                      }
                    }

                    run {
                      val transferInitiationProps = response.transferInitiationTransfers
                      // A missing transferInitiationTransfers returns from this run block only.
                      // The transfer manager is skipped, and the remaining sections are still
                      // added.
                      val transferTsmEntries = if (transferInitiationProps == null) {
                        return@run
                      } else {
                        // The entries are flattened to one per ticket, each headed by its group
                        // label. Groups with 2 and 1 tickets give 3 entries in group order.
                        transferInitiationProps.ticketGroups.flatMap { ticketGroup ->
                          ticketGroup.tickets.map { ticket ->
                            TransferableTicketViewProps(
                              header = ticketGroup.label,
                              labelText = ticket.label,
                              labelValue = ticket.value,
                              recipient = ticket.user,
                              statusText = ticket.statusText,
                              ticketId = ticket.id,
                              status = ticket.status ?: Ticket.Status.UNAVAILABLE,
                              onClick = {
                                factory.onTransferTicketClick(transferInitiationProps, ticket)
                              }
                            )
                          }
                        }.toImmutableList()
                      }
                      // The manager is added whenever transfer data exists, even if the flattened
                      // list is empty. View-all passes the same transfer object to
                      // onAddTicketsClick.
                      add(
                        @Suppress("DEPRECATION")
                        ComposeRallyItemSpec.Compose(
                          key = "transfer_manager",
                          data = ComposeEventTicketsItemProps.Hosted(
                            item = EventTicketsHostedItem.TransferManager(
                              props = TransferManagerViewProps(
                                tickets = transferTsmEntries,
                                viewAllClickListener = {
                                  factory.onAddTicketsClick(transferInitiationProps)
                                }
                              ),
                            ),
                          ),
                        ),
                      )
                    }
                  }
                }
              )

              // After the content sections, the tail depends on widget data. Loading adds one
              // inline spinner, Content adds the built widgets, and any other state, including
              // Error or null, adds the helpful links built from the response.
              when (val widgetData = factory.widgetData) {
                is DayOfEventData.Loading -> {
                  add(
                    element = ComposeRallyItemSpec.Compose(
                      key = "event_tickets_progress_inline",
                      data = ComposeEventTicketsItemProps.Loading,
                    )
                  )
                }

                is DayOfEventData.Content -> {
                  // The cast only restates the type parameter. Widget actions go straight to the
                  // legacy listener rather than through the factory.
                  addAll(factory.buildWidgets(
                    widgetsDataRes = widgetData as DayOfEventData<WidgetsResponse>,
                    actionHandler = { widgetContext, action -> legacyListener.onClick(widgetContext, action) },
                  ))
                }

                else -> {
                  // Helpful links are the fallback whenever widgets are not available.
                  addAll(factory.buildHelpfulLinks(response))
                }
              }.run { } // Used as an expression so the when has to stay exhaustive.

            }

            is DayOfEventData.Error -> {
              // Here the ticket data has failed. The retry error item appears unless widgets
              // loaded; when they did, only the widgets are shown and no error item is added.
              when (val widgetData = factory.widgetData) {
                is DayOfEventData.Loading -> {
                  // The error comes before the spinner, so a failed ticket load is shown above
                  // widgets that are still loading.
                  add(
                    element = ComposeRallyItemSpec.Compose(
                      key = "event_tickets_error_inline",
                      data = ComposeEventTicketsItemProps.GenericError(
                        onRetryClicked = factory::onRetryItemClick
                      ),
                    )
                  )
                  add(
                    element = ComposeRallyItemSpec.Compose(
                      key = "event_tickets_progress_inline",
                      data = ComposeEventTicketsItemProps.Loading,
                    )
                  )
                }

                is DayOfEventData.Content -> {
                  addAll(factory.buildWidgets(
                    widgetsDataRes = widgetData as DayOfEventData<WidgetsResponse>,
                    actionHandler = { widgetContext, action -> legacyListener.onClick(widgetContext, action) },
                  ))
                }

                is DayOfEventData.Error -> {
                  add(
                    element = ComposeRallyItemSpec.Compose(
                      key = "event_tickets_error_inline",
                      data = ComposeEventTicketsItemProps.GenericError(
                        onRetryClicked = factory::onRetryItemClick
                      ),
                    )
                  )
                }

                // A null widget state is treated like a widget error and shows one retry item.
                null -> {
                  add(
                    element = ComposeRallyItemSpec.Compose(
                      key = "event_tickets_error_inline",
                      data = ComposeEventTicketsItemProps.GenericError(
                        onRetryClicked = factory::onRetryItemClick
                      ),
                    )
                  )
                }
              }.run { } // Used as an expression so the when has to stay exhaustive.
            }

            is DayOfEventData.Loading -> {}
          }
        }.toPersistentList()
      )

    }
  }

  // The order of the specs is kept, and every item gets BackgroundType.None. The index from
  // mapIndexed is not used in the result.
  val items = rootComposableItems
    .mapIndexed { index, spec ->
      EventTicketsScreenComposables.RootItemProps(
        spec = spec,
        backgroundType = EventTicketsScreenComposables.RootItemProps.BackgroundType.None,
      )
    }
    .toPersistentList()

  return items
}
