/*
 * Turns event-ticket data held by EventTicketsViewModel into items for a list that mixes Epoxy and
 * Compose, and into props for listing and transfer cards. buildWidgets walks the widget response
 * in order and makes one Epoxy-backed item for each supported widget type. It then appends the
 * result of buildHelpfulLinks and, when needed, a weather attribution row. Every click handler
 * built here closes over the view model and the optional listener: tracking calls go to the view
 * model, and navigation leaves as Event values through the listener.
 * mapToEventTicketsListingTransferViewProps works on its own, mapping one listing or transfer into
 * display props with a formatted price and a callback for each action.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.Context
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.android.dayofevent.ui.view.trackerWalletDisplayType
import com.galrotro.android.epoxy.safeModel
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicketListings
import com.galrotro.domain.common.model.tickets.EventTicketsOutgoingTransfers
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES
import com.galrotro.domain.common.model.tickets.EventTicketsResponse.Action.Type.GOOGLE_WALLET
import com.galrotro.domain.common.model.tickets.EventTicketsResponse.Action.Type.UNKNOWN
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.eventtickets.view.compose.EventTicketsHelpfulLinksViewProps
import com.galrotro.eventtickets.view.compose.EventTicketsListingTransferViewProps
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsViewModel
import com.galrotro.java.tracker.TsmEnumGooglewalletDisplayType
import com.galrotro.kotlin.extensions.mapToListOrEmpty
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.galrotro.rally.view.legacy.widgets.imagecard.GenericImageCardProps
import com.galrotro.rally.view.legacy.widgets.imagecard.GenericImageCardViewModel_
import com.galrotro.rally.view.legacy.widgets.weather.WeatherAttributionViewModel_
import com.galrotro.rally.view.legacy.widgets.weather.WeatherWidgetView
import com.galrotro.rally.view.legacy.widgets.weather.WeatherWidgetViewModel_
import kotlinx.collections.immutable.toImmutableList
import java.util.Locale

/**
 * Holds the collaborators that every builder here closes over. When listener is null, clicks still
 * reach the view-model tracking calls but no Event is dispatched. isSnapchatInitialized gates the
 * Widget.Snapchat branch, and isTrackingEventProvider is handed unchanged to generic image card
 * models.
 */
internal class EventTicketsEpoxyModelFactory(
    internal val viewModel: EventTicketsViewModel,
    internal val listener: EventTicketsView.Listener?,
    private val colors: Colors,
    private val context: Context,
    private val isSnapchatInitialized: Boolean,
    private val isTrackingEventProvider: (eventId: String, title: String) -> Unit,
    private val isWhiteBackground: Boolean,
) {
    /**
     * Read from the view model once, at construction. eventData is a callable source that
     * buildWidgets invokes on each build to get the current tickets response.
     */
    internal val eventData = viewModel.eventTicketsData
    private val widgetData = viewModel.widgetData
    /**
     * viewStateFor looks this up by listing or transfer id to give each card its view state.
     */
    private val transferSellModel = viewModel.transferSellModel

    /**
     * Returns at most one item. The list is empty when the response is null or has no actions.
     * Otherwise it holds a single helpful-links row with fixed Epoxy id 14 and view key
     * helpful_links, even when neither a wallet action nor any plain link survives filtering.
     */
    fun buildHelpfulLinks(ticketsResponse: EventTicketsResponse?): List<ComposeRallyItemSpec> {
        val actions = (ticketsResponse?.actions ?: emptyList()).toMutableList()
        // The check runs after the list is built, so a null response and a response whose actions
        // are null or empty take the same early return.
        if (ticketsResponse == null || actions.isEmpty()) return emptyList()

        var eventTicketsAction: EventTicketsHelpfulLinksViewProps.EventTicketsHelpfulLinksAction? =
            null

        // The wallet action is only offered when it doesn't require the add-to-wallet notice
        val passesAction = actions.firstOrNull {
            (it.type == GOOGLE_WALLET || it.type == GOOGLE_PAY_PASSES) && it.meta?.showAddToWalletRequiredNotice != true
        }
        // Only the first qualifying wallet or passes action is used. For actions [GOOGLE_WALLET
        // with the notice flag true, GOOGLE_PAY_PASSES with no meta], the second one is picked,
        // because a null meta makes the != true check pass.
        if (passesAction != null) {
            val ticketGroup = ticketsResponse.ticketGroups?.data?.firstOrNull()
            // The display type comes from the first ticket group only. It falls back to
            // PLACEHOLDER when there are no groups or the group yields none. The same value is
            // reported twice below, once as is and once converted with toDisplayType.
            val trackerDisplayType =
                ticketGroup?.trackerWalletDisplayType() ?: TsmEnumGooglewalletDisplayType.PLACEHOLDER

            // trackAction receives the row position from the view. onPassesClick always forwards
            // the action to the listener, but the wallet-placed callback on the view model runs
            // only while the screen is in the Success state. Because every ViewState subtype is
            // listed, a new subtype must be assigned to one branch.
            eventTicketsAction = EventTicketsHelpfulLinksViewProps.EventTicketsHelpfulLinksAction(
                googleWalletAction = passesAction,
                trackAction = { position ->
                    viewModel.trackEventContentClicked(
                        elementType = EventPageApplicationTracker.Enum_TsmElementType.WALLET_BUTTON,
                        displayType = null,
                        tags = null,
                        category = null,
                        position = position,
                        destinationPageSource = null,
                        trackerActions = listOf(
                            EventPageApplicationTracker.Action(
                                eventName = EventPageApplicationTracker.Enum_TsmEventName.GOOGLEWALLET_BUTTON_CLICK,
                                googlewalletDisplayType = trackerDisplayType,
                                typeOfAction = EventPageApplicationTracker.Enum_TsmTypeOfAction.GCOPASS,
                            ),
                            EventPageApplicationTracker.Action(
                                eventName = EventPageApplicationTracker.Enum_TsmEventName.GOOGLEWALLET_BUTTON_CLICK,
                                displayType = trackerDisplayType.toDisplayType(),
                                typeOfAction = EventPageApplicationTracker.Enum_TsmTypeOfAction.GCOPASS,
                            )
                        ),
                    )
                },
                onPassesClick = {
                    when (viewModel.viewState.value) {
                        is ViewState.Success -> viewModel.onPlacedIntoGoogleWalletClick()
                        is ViewState.Loading,
                        is ViewState.Empty,
                        is ViewState.Error,
                        -> Unit
                    }
                    listener?.invoke(Event.Action(passesAction))
                }
            )
        }

        // The wallet action goes in separately as passesAction, and the remaining actions become
        // plain links.
        return buildList {
            add(
                ComposeRallyItemSpec.Epoxy(
                    EventTicketsHelpfulLinksViewModel_()
                        .id(14)
                        .passesAction(eventTicketsAction)
                        .colors(colors)
                        .actions(
                            actions.filter {
                                // Null, UNKNOWN and both wallet types are excluded, so a wallet
                                // action never appears twice. With types [GOOGLE_WALLET, UNKNOWN,
                                // null, X], only X becomes a link.
                                it.type != null && it.type != UNKNOWN && it.type != GOOGLE_PAY_PASSES && it.type != GOOGLE_WALLET
                            }.mapToListOrEmpty { action ->
                                EventTicketsHelpfulLinksViewProps.EventTicketsHelpfulLinksAction(
                                    googleWalletAction = action,
                                    trackAction = { position ->
                                        viewModel.trackEventContentClicked(
                                            elementType = EventPageApplicationTracker.Enum_TsmElementType.HELPFUL_LINK,
                                            position = position,
                                        )
                                    },
                                    onPassesClick = {
                                        viewModel.trackEventContentClicked(
                                            elementType = EventPageApplicationTracker.Enum_TsmElementType.HELPFUL_LINK,
                                        )

                                        if (action.deepLink == null) {
                                            // Without a deep link, the action opens its web link
                                            // in a browser, titled by its text or an empty string.
                                            // When link is also null nothing is dispatched,
                                            // although the click was already tracked above.
                                            action.link?.let { link ->
                                                listener?.invoke(
                                                    Event.OpenBrowser(
                                                        title = action.text ?: "",
                                                        link = link,
                                                    )
                                                )
                                            }
                                        } else {
                                            // A deep link takes precedence over any web link on
                                            // the same action.
                                            listener?.invoke(Event.Action(action))
                                        }
                                    }
                                )
                            }
                        ),
                    viewKey = "helpful_links",
                )
            )
        }
    }

    /**
     * Produces list items in a fixed order: widget models in response order, then the
     * helpful-links row, then the weather attribution row. ActionButtons and NotImplemented
     * widgets are skipped, and so is Widget.Snapchat while isSnapchatInitialized is false. Every
     * other model is built inside safeModel and dropped when that yields null.
     */
    @Suppress("ComplexMethod")
    fun buildWidgets(
        eventTicketsWidgetsData: DayOfEventData<WidgetsResponse>,
        onClick: (GenericContentContext, Int) -> Unit,
    ): ArrayList<ComposeRallyItemSpec> {
        // The data holder is invoked once for each field. A missing response gives no widgets and
        // a null eventId, and that eventId is still passed to every model as its tracking id.
        val widgets = eventTicketsWidgetsData()?.widgets ?: emptyList()
        val eventId = eventTicketsWidgetsData()?.eventId

        val epoxyModels = ArrayList<ComposeRallyItemSpec>()

        // Checked on the raw widget list, before any model is built or dropped.
        val hasWeatherWidget = widgets.any { it is WidgetsResponse.Widget.Weather }

        val models = widgets.withIndex().mapNotNull { iv ->
            val widget = iv.value
            val context = GenericContentContext.Widgets(widget, eventId)

            // Positions start at one: the third widget (index 2) gets position 3 and key
            // widget_<id>_3. This keeps ids distinct even when two widgets share an id.
            val position = iv.index.toLong() + 1
            val key = "widget_${widget.id}_$position"

            // The when is used as an expression and covers each widget subtype, so a new subtype
            // in WidgetsResponse must be given a branch here.
            when (widget) {
                is WidgetsResponse.Widget.ActionButtons -> null
                is WidgetsResponse.Widget.Directions -> safeModel {
                    // A directions tap is reported through the listener with the tapped
                    // destination, the widget id and the widget's position.
                    ComposeRallyItemSpec.Epoxy(
                        model = EventTicketsWidgetsDirectionsViewModel_()
                            .id("widget_${widget.id}_$position")
                            .data(widget.data)
                            .onClicked { destination ->
                                this@EventTicketsEpoxyModelFactory.listener?.invoke(
                                    Event.Directions(
                                        position = position,
                                        widgetId = widget.id,
                                        trackingEventId = eventId,
                                        destination = destination,
                                    )
                                )
                            }
                    )
                }
                is WidgetsResponse.Widget.Generic -> safeModel {
                    // Generic widget clicks go to the onClick supplied by the caller rather than
                    // to the listener.
                    ComposeRallyItemSpec.Epoxy(
                        model = GenericWidgetViewModel_()
                            .model(widget)
                            .id(key)
                            .onGenericWidgetClicked(onClick)
                            .trackingEventId(eventId)
                            .widgetContentContext(context)
                    )
                }
                is WidgetsResponse.Widget.NotImplemented -> null
                is WidgetsResponse.Widget.Snapchat -> {
                    // When the widget is skipped, later widgets keep their index-based positions
                    // and keys, so a gap appears in the positions.
                    if (!isSnapchatInitialized) {
                        null
                    } else {
                        safeModel {
                            ComposeRallyItemSpec.Epoxy(
                                model = EventTicketsWidgetsSnapchatViewModel_()
                                    .id("widget_${widget.id}_$position")
                                    .widget(widget)
                                    .trackingEventId(eventId)
                            )
                        }
                    }
                }
                is WidgetsResponse.Widget.Spotify -> safeModel {
                    // Each card tap first dispatches Event.Spotify with the card title from the
                    // action's model. isAction is true when the action has a deeplink or a
                    // non-empty URL.
                    ComposeRallyItemSpec.Epoxy(
                        model = SpotifyWidgetViewModel_()
                            .id(key)
                            .widget(widget)
                            .trackingEventId(eventId)
                            .position(position)
                            .onSpotifyWidgetClicked { action ->
                                this@EventTicketsEpoxyModelFactory.listener?.invoke(
                                    Event.Spotify(
                                        spotifyWidget = widget,
                                        position = position,
                                        action = action,
                                        cardTitle = action.model.title,
                                        isAction = action.deeplink != null || !action.model.url.isNullOrEmpty(),
                                    )
                                )

                                // Two tracking events follow the dispatch. The first is named
                                // SPOTIFY_CARD_LINKED for an authorize action and
                                // SPOTIFY_ACTION_CLICKED otherwise. The second is always a
                                // BUTTON_CLICK on the SPOTIFY_CARD_CTA element.
                                val trackingEvent = if (action.isAuthorizeAction) {
                                    EventPageApplicationTracker.Enum_TsmEventName.SPOTIFY_CARD_LINKED
                                } else {
                                    EventPageApplicationTracker.Enum_TsmEventName.SPOTIFY_ACTION_CLICKED
                                }

                                viewModel.trackSpotifyEvent(
                                    eventName = trackingEvent,
                                    widget = widget,
                                    pageSourceTrackingEvent = eventId,
                                    position = position,
                                )

                                viewModel.trackSpotifyEvent(
                                    eventName = EventPageApplicationTracker.Enum_TsmEventName.BUTTON_CLICK,
                                    elementType = EventPageApplicationTracker.Enum_TsmElementType.SPOTIFY_CARD_CTA,
                                    widget = widget,
                                    pageSourceTrackingEvent = eventId,
                                    position = position,
                                )
                            }
                    )
                }
                is WidgetsResponse.Widget.Weather -> safeModel {
                    // Weather data, event id and position travel together in one props object.
                    ComposeRallyItemSpec.Epoxy(
                        model = WeatherWidgetViewModel_()
                            .id("widget_${widget.id}_$position")
                            .props(WeatherWidgetView.WeatherWidgetProps(widget, eventId, position))
                    )
                }
                is WidgetsResponse.Widget.GenericImageCard -> {
                    // The widget id and data are read once and reused by the props, the model id
                    // and the click handler.
                    val id = widget.id
                    val data = widget.data
                    safeModel {
                        // The click handler receives the id of the tapped button.
                        // EventTrackingConstants maps that id, together with the card's button
                        // list, to the tracked destination URL and to the analytics data.
                        ComposeRallyItemSpec.Epoxy(
                            model = GenericImageCardViewModel_()
                                .props(
                                    GenericImageCardProps(
                                        background = data.background,
                                        header = data.header,
                                        description = data.description,
                                        logo = data.logo,
                                        buttons = data.buttons.toImmutableList(),
                                        alignment = data.alignment
                                    )
                                )
                                .id("widget_${id}_$position")
                                .onClick { clickedId ->
                                    viewModel.trackEventContentClicked(
                                        elementType = EventPageApplicationTracker.Enum_TsmElementType.GENERIC_IMAGE_CARD_CTA,
                                        tags = mapOf(
                                            "widget_title" to EventTrackingConstants.getGenericImageCardTrackingTitle(data),
                                            "widget_id" to id
                                        ),
                                        destinationPageSource = EventTrackingConstants.getCTAUrlForTracking(clickedId, data.buttons)
                                    )
                                    // Runs after the tracking call. The card title sent here is
                                    // the raw header, while the tracking title comes from
                                    // EventTrackingConstants.
                                    this@EventTicketsEpoxyModelFactory.listener?.invoke(
                                        Event.GenericImageCard(
                                            cardTitle = data.header,
                                            trackingEvent = EventTrackingConstants.getGenericImageCardTrackingTitle(data),
                                            genericImageCard = widget,
                                            cta = clickedId,
                                            dataForAnalytics = EventTrackingConstants.getDataForAnalytics(clickedId, data.buttons)
                                        )
                                    )
                                }
                                .trackingEventId(eventId)
                                .widgetContentContext(GenericContentContext.Widgets(widget, eventId))
                                .trackScreen(viewModel.trackingData::track)
                                .isTrackingEventProvider(isTrackingEventProvider)
                                .position(position)
                        )
                    }
                }
                is WidgetsResponse.Widget.GenericList -> safeModel {
                    // A list item click is rewrapped into a GenericLists context naming the
                    // widget, the item and the parent event, then sent to the same onClick used by
                    // Generic widgets. The tracking callback forwards its element fields to
                    // trackEventContentClicked, using toUrl as the destination.
                    ComposeRallyItemSpec.Epoxy(
                        model = GenericListWidgetViewModel(
                            onClick = { item, position ->
                                onClick(
                                    GenericContentContext.GenericLists(
                                        widget = widget,
                                        item = item,
                                        parentEventId = eventId,
                                    ),
                                    position,
                                )
                            },
                            eventId = eventId,
                            visibilityListener = { },
                            widget = widget,
                            position = position,
                            trackingProvider = { event, elementType, displayType, tags, category, position, toUrl, fromUrl ->
                                viewModel.trackEventContentClicked(
                                    elementType = elementType,
                                    displayType = displayType,
                                    tags = tags,
                                    category = category,
                                    position = position,
                                    destinationPageSource = toUrl,
                                )
                            }
                        ).apply { id("widget_${widget.id}_$position") }
                    )
                }
            }
        }

        // Each safeModel result is built here and nulls are removed, which leaves only Epoxy
        // items.
        val epoxyModelsTemp = ArrayList<ComposeRallyItemSpec.Epoxy>(models.mapNotNull {
            val model = it.build() as ComposeRallyItemSpec.Epoxy?
            model
        })


        // build helpful links
        val eventData = this.eventData?.invoke()
        // The tickets response is read fresh on each call, so the helpful links reflect current
        // data. A null source yields no links row.
        val helpfulLinksModels = buildHelpfulLinks(eventData)

        if (epoxyModelsTemp.isNotEmpty()) {
            epoxyModels.addAll(epoxyModelsTemp)
        }

        if (helpfulLinksModels.isNotEmpty()) {
            epoxyModels.addAll(helpfulLinksModels)
        }

        // The attribution row gets fixed id 21 and shares the listener. It appears only when the
        // input held a Weather widget and the weather data asks for attribution.
        if (hasWeatherWidget && viewModel.weatherData.showAttribution) {
            epoxyModels.add(
                ComposeRallyItemSpec.Epoxy(
                    model = WeatherAttributionViewModel_()
                        .id(21)
                        .listener(listener)
                )
            )
        }

        return epoxyModels
    }

    /**
     * Builds display props for one listing or transfer. A Transfer always gets the TRANSFER icon
     * and isITO false. A Listing gets the LISTING icon, and isITO true only when smartPricing is
     * exactly true, so null counts as false.
     */
    fun mapToEventTicketsListingTransferViewProps(
        data: ListingTransferData,
    ): EventTicketsListingTransferViewProps {
        val ticketMeta = data.ticketMeta
        val isITO = when (data) {
            is EventTicketsOutgoingTransfers.Transfer -> false
            is EventTicketListings.Listing -> data.smartPricing == true
        }

        // Seat text comes from ticketMeta split at its last index. With three entries, the label
        // uses bounds (2, 3) and the caption (null, 2); both are null when ticketMeta is null. The
        // view state is looked up by the item's id, and a null id becomes an empty ticketGroupId.
        return EventTicketsListingTransferViewProps(
            iconType = when (data) {
                is EventTicketsOutgoingTransfers.Transfer -> EventTicketsListingTransferViewProps.IconType.TRANSFER
                is EventTicketListings.Listing -> EventTicketsListingTransferViewProps.IconType.LISTING
            },
            header = data.header,
            ticketSeatLabel = ticketMeta?.displayValue(context.resources, ticketMeta.lastIndex, ticketMeta.size),
            ticketSeatCaption = ticketMeta?.displayValue(context.resources, null, ticketMeta.lastIndex),
            totalPriceAmount = data.total?.value?.let {
                // The amount is formatted only when total and its value are both present.
                // Formatting uses the device's default locale at call time, at most two fraction
                // digits, and USD when no currency code is given.
                val locale = Locale.getDefault()
                val currencyFormatter = CurrencyFormatting.createCurrencyFormatter(
                    maxFractionDigits = 2,
                    currencyCode = data.total?.currencyCode ?: CurrencyCode.USD,
                    locale = locale,
                )
                val currencyFormat = currencyFormatter.format(it)
                currencyFormat
            },
            description = data.description,
            actions = data.actions?.map { action ->
                EventTicketsListingTransferViewProps.Action(
                    buttonType = action.meta?.buttonType ?: ListingTransferData.Action.Meta.ButtonType.LIGHT,
                    text = action.text ?: "",
                ) {
                    // OPTIONS actions open the options handler with the whole item. Every other
                    // type, including a null type, goes to the generic action handler. A missing
                    // meta gives a LIGHT button, a missing text gives an empty label, and null
                    // actions give an empty list.
                    when (action.type) {
                        ListingTransferData.Action.Type.OPTIONS -> viewModel.onListingTransferOptionsClicked(data)
                        else -> viewModel.onListingTransferActionClicked(action, data)
                    }
                }
            } ?: emptyList(),
            viewState = viewStateFor(transferSellModel, data.id),
            ticketGroupId = data.id ?: "",
            isOnlyNflListing = data.isOnlyNflListing,
            isITO = isITO,
        )
    }

}
