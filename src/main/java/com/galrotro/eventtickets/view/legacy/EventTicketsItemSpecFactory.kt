/*
 * Turns the event-tickets view model's data into Compose item specs for a ticket screen: widget
 * rows, one helpful-links row, and the props for a single ticket listing or outgoing transfer.
 * buildWidgets maps each renderable widget to a SafeModel, builds those models, drops any that
 * yield nothing, and then appends the rows from buildHelpfulLinks for the view model's
 * event-tickets data. The factory passes itself into several SafeModels. Link and action clicks go
 * through the optional listener, so they do nothing when it is null.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.Context

import androidx.compose.ui.graphics.Color

import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.android.ui.SafeModel
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketListings
import com.galrotro.domain.common.model.tickets.EventTicketsOutgoingTransfers
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.eventtickets.view.compose.EventTicketsHelpfulLinksViewProps
import com.galrotro.eventtickets.view.compose.EventTicketsHostedItem
import com.galrotro.eventtickets.view.compose.EventTicketsListingTransferViewProps
import com.galrotro.eventtickets.view.isEventTracked
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsViewModel
import com.galrotro.java.tracker.TsmEnumGooglewalletDisplayType
import com.galrotro.java.util.toColorIntOrNull
import com.galrotro.rally.view.compose.legacyinterop.ComposeEventTicketsItemProps
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.galrotro.rally.view.legacy.widgets.imagecard.GenericImageCardProps
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import com.galrotro.rally.view.legacy.widgets.weather.compose.WeatherWidgetComposables

import kotlinx.collections.immutable.toImmutableList

/**
 * The factory holds no state of its own beyond its constructor values and three view-model
 * properties. isSnapchatInitialized decides whether Snapchat widgets get a row at all.
 */
class EventTicketsItemSpecFactory(
    val viewModel: EventTicketsViewModel,
    val listener: EventTicketsListener?,
    val colors: Colors,
    val context: Context,
    val isSnapchatInitialized: Boolean,
    val isTrackingEventProvider: (ticketGroupId: String, sellerId: String) -> Boolean,
    val isWhiteBackground: Boolean,
) {
    /**
     * These three initializers run once, when the factory is constructed. If the view model later
     * replaces one of these properties, this factory keeps the reference it read first.
     */
    val eventData = viewModel.eventTicketsData
    val widgetData = viewModel.widgetData
    val transferSellModel = viewModel.transferSellModel

    @Suppress("NAME_SHADOWING")
    fun buildHelpfulLinks(eventResponse: EventTicketsResponse?): List<ComposeRallyItemSpec> {
        // Copies the response's actions into a local list. The list is empty when the response or
        // its action list is null.
        val actions = mutableListOf<EventTicketsResponse.Action>().apply {
            eventResponse?.actions?.let { addAll(it) }
        }

        // With no response or no actions there is nothing to show, so no helpful-links row is
        // produced at all.
        if (eventResponse == null || actions.isEmpty()) {
            return emptyList()
        }

        // First wallet action (either kind) that doesn't require the add-to-wallet notice
        val addToWalletAction = actions
            .firstOrNull {
                if (it.type == EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES ||
                    it.type == EventTicketsResponse.Action.Type.GOOGLE_WALLET
                ) {
                    // The check uses != true, so a missing meta or a null flag counts as not
                    // requiring the notice and still qualifies the action.
                    it.meta?.showAddToWalletRequiredNotice != true
                } else {
                    false
                }
            }

        // The analytics display type comes from the display mode of the first ticket group only,
        // and only when a wallet action was found. For example, a first group in OPEN mode gives
        // BARCODE and one in PDF mode gives PDF. A response with no ticket groups gives
        // PLACEHOLDER.
        val googleWalletDisplayType = addToWalletAction
            ?.let {
                eventResponse.ticketGroups?.data?.firstOrNull()?.let {
                    // This when has no else branch, so adding a DisplayMode value makes this
                    // mapping fail to compile until the new mode is given a type.
                    when (it.displayMode) {
                        EventTicketGroup.DisplayMode.BARCODE_RECTANGLE,
                        EventTicketGroup.DisplayMode.EXTENDED,
                        EventTicketGroup.DisplayMode.OPEN,
                        EventTicketGroup.DisplayMode.BARCODE_SQUARE,
                        -> TsmEnumGooglewalletDisplayType.BARCODE
                        EventTicketGroup.DisplayMode.DIRECT_CONNECT,
                        EventTicketGroup.DisplayMode.PLACEHOLDER,
                        EventTicketGroup.DisplayMode.ENHANCED,
                        EventTicketGroup.DisplayMode.PASSES,
                        EventTicketGroup.DisplayMode.SCREENSHOT,
                        -> TsmEnumGooglewalletDisplayType.SCREENSHOT
                        EventTicketGroup.DisplayMode.PDF -> TsmEnumGooglewalletDisplayType.PDF
                    }
                } ?: TsmEnumGooglewalletDisplayType.PLACEHOLDER
            }

        val addToWalletProps = addToWalletAction
            ?.let { action ->
                // The display type is set whenever there is an add-to-wallet action. Shown and
                // clicked are tracked for the response's event; a click then opens the wallet
                // manager.
                val eventId = EventId.fromString(eventResponse.eventId)
                val displayType = googleWalletDisplayType ?: TsmEnumGooglewalletDisplayType.PLACEHOLDER
                EventTicketsHelpfulLinksViewProps.EventTicketsHelpfulLinksAction(
                    action = action,
                    onShown = {
                        onGoogleWalletShown(eventId, displayType)
                    },
                    onClick = {
                        onGoogleWalletClick(eventId, displayType)
                    },
                )
            }

        // Wallet actions never appear here, including a wallet action skipped above for needing
        // the notice, so such an action is dropped from the list entirely. Clicks go through
        // onClick; onShown does nothing for these links.
        val moreLinks = actions
            .filterNot { it.type == null || it.type == EventTicketsResponse.Action.Type.UNKNOWN }
            .filterNot { it.type == EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES }
            .filterNot { it.type == EventTicketsResponse.Action.Type.GOOGLE_WALLET }
            .map { action ->
                EventTicketsHelpfulLinksViewProps.EventTicketsHelpfulLinksAction(
                    action = action,
                    onShown = {
                        // no-op
                    },
                    onClick = {
                        listener?.onActionClick(action)
                    },
                )
            }

        // passesAction is null when no wallet action qualified. The link list is copied into an
        // ArrayList. tintColor is null whenever toColorIntOrNull gives null for the icon colour.
        val props = EventTicketsHelpfulLinksViewProps(
            passesAction = addToWalletProps,
            actions = ArrayList(moreLinks),
            tintColor = colors.iconForeground.toColorIntOrNull()?.let(::Color),
        )

        // Wraps the props as a hosted HelpfulLinks item so the interop layer can render it as a
        // Compose row.
        val submissionDeclinedItem = ComposeEventTicketsItemProps.Hosted(EventTicketsHostedItem.HelpfulLinks(props))

        // The key is a constant, so every call yields a single row with the same key.
        return mutableListOf(
            ComposeRallyItemSpec.Compose(
                key = "helpful_links",
                data = submissionDeclinedItem,
            ),
        )
    }

    /**
     * The returned list holds the widget rows in response order, followed by the helpful-links row
     * when there is one.
     */
    @Suppress("NAME_SHADOWING")
    fun buildWidgets(
        widgetsDataRes: DayOfEventData<WidgetsResponse>,
        actionHandler: (GenericContentContext, GenericContent.Item.ItemAction.Action) -> Unit,
    ): ArrayList<ComposeRallyItemSpec> {
        // widgetsDataRes() yields null when there is no response, leaving an empty widget list, so
        // the empty lineItemId is then never used.
        val widgetsResponse = widgetsDataRes() as WidgetsResponse?
        val widgets = widgetsResponse?.renderableWidgets ?: emptyList()
        // Webview widgets need this shared webview data. When the response has none, every webview
        // widget is dropped below.
        val interoperableWidgetSet = widgetsResponse?.webviewShared
        val lineItemId = widgetsResponse?.eventId.orEmpty()

        val hasWeatherWidget = widgets.any { it is WidgetsResponse.Widget.Weather }

        // Rows of generic content and lists ask the fragment whether their event is tracked; with
        // no listener, no event counts as tracked.
        val isEventTracked: suspend (Long) -> Boolean = { trackedEventId ->
            listener?.fragment?.isEventTracked(trackedEventId) ?: false
        }

        // pos is 1-based and comes from the widget's index in the full list, so widgets dropped as
        // null still use up a position. For example, if the widget at index 1 is ActionButtons,
        // the next widget kept gets pos 3 and the key "widget_<id>_3". The same pos is passed on
        // as the index or rank.
        val safeModels: List<SafeModel<ComposeRallyItemSpec.Compose>> = widgets
            .mapIndexedNotNull { index, widget ->
                val pos = index + 1
                val id = "widget_${widget.id}_$pos"

                // This context is built for every widget, including ones that end up dropped, and
                // it is shared by the models that take a widget context.
                val widgetContentContext = GenericContentContext.Widgets(
                    widget = widget,
                    eventId = lineItemId,
                )

                // Branching on each widget subtype with no else means a new subtype must be
                // handled here. ActionButtons and NotImplemented never produce a row.
                when (widget) {
                    is WidgetsResponse.Widget.ActionButtons -> null
                    is WidgetsResponse.Widget.Directions -> DirectionsWidgetSafeModel(
                        widgetDirections = widget,
                        key = id,
                        widget = widget,
                        factory = this,
                        venueCoordinates = widget.data.location.coordinates,
                        lyftWidgetData = widget.data.lyft,
                        userLocation = viewModel.location,
                        index = pos.toLong(),
                    )
                    is WidgetsResponse.Widget.Generic -> GenericWidgetSafeModel(
                        genericWidget = widget,
                        key = id,
                        widget = widget,
                        eventId = lineItemId,
                        isTrackingEventProvider = isEventTracked,
                        actionHandler = actionHandler,
                        widgetContext = widgetContentContext,
                    )
                    is WidgetsResponse.Widget.GenericImageCard -> GenericImageCardWidgetSafeModel(
                        imageCard = widget,
                        key = id,
                        props = GenericImageCardProps(
                            background = widget.data.background,
                            headerText = widget.data.header,
                            descriptionText = widget.data.description,
                            logo = widget.data.logo,
                            buttons = widget.data.buttons.toImmutableList(),
                            alignment = widget.data.alignment,
                        ),
                        widget = widget,
                        eventId = lineItemId,
                        index = pos.toLong(),
                        factory = this,
                        widgetContext = widgetContentContext,
                    )
                    is WidgetsResponse.Widget.GenericList -> EventTicketsGenericListSafeModel(
                        genericList = widget,
                        key = id,
                        widget = widget,
                        isTrackingEventProvider = isEventTracked,
                        eventId = lineItemId,
                        index = pos.toLong(),
                        factory = this,
                        actionHandler = actionHandler,
                        widgets = widgetContentContext,
                    )
                    is WidgetsResponse.Widget.NotImplemented -> null
                    is WidgetsResponse.Widget.Snapchat -> {
                        // A Snapchat widget is left out unless the factory was created with
                        // isSnapchatInitialized set to true.
                        if (!isSnapchatInitialized) {
                            null
                        } else {
                            EventTicketsSnapchatSafeModel(
                                snapchat = widget,
                                widget = widget,
                                key = id,
                                eventId = lineItemId,
                                factory = this,
                            )
                        }
                    }
                    is WidgetsResponse.Widget.Spotify -> EventTicketsSpotifySafeModel(
                        spotify = widget,
                        key = id,
                        factory = this,
                        widget = widget,
                        spotifyWidgetData = WidgetData(
                            widget = widget,
                            eventId = lineItemId,
                        ),
                    )
                    is WidgetsResponse.Widget.Weather -> WeatherWidgetSafeModel(
                        weatherWidget = widget,
                        key = id,
                        props = WeatherWidgetComposables.WeatherWidgetProps(
                            weather = widget,
                            eventId = lineItemId,
                            rank = pos.toLong(),
                        ),
                    )
                    is WidgetsResponse.Widget.Webview -> {
                        // Read once, so the null check below and the model both see the same
                        // value.
                        val contentHtml = widget.data?.contentHtml

                        // A webview row needs all three of these: the shared webview data, content
                        // HTML, and a supported protocol version. If any one is missing, the
                        // widget is dropped.
                        if (interoperableWidgetSet == null || contentHtml == null || !widget.isProtocolVersionSupported) {
                            null
                        } else {
                            WebviewWidgetSafeModel(
                                webviewWidget = widget,
                                widget = widget,
                                eventId = lineItemId,
                                key = id,
                                webviewShared = interoperableWidgetSet,
                                contentHtml = contentHtml,
                                index = pos.toLong(),
                                factory = this,
                                widgetContext = widgetContentContext,
                            )
                        }
                    }
                }
            }

        // Each SafeModel's build() may return null, and those entries are dropped. The surviving
        // rows keep the order of the widgets.
        return ArrayList<ComposeRallyItemSpec>().apply {
            val rallyWidgets = safeModels
                .mapNotNull { it.build() }

            if (rallyWidgets.isNotEmpty()) {
                addAll(rallyWidgets)
            }

            // When the view model has no event-tickets data, buildHelpfulLinks receives null and
            // returns an empty list, so no links row is added.
            val rallyHelpfulLinks = buildHelpfulLinks(eventData?.invoke() as EventTicketsResponse?)
            if (!rallyHelpfulLinks.isNullOrEmpty()) {
                addAll(rallyHelpfulLinks)
            }

            if (hasWeatherWidget) {
                val weatherData = viewModel.weatherData
            }
        }
    }

    /**
     * Builds display props for one listing or outgoing transfer. Its action clicks report both the
     * data and the action to the listener.
     */
    fun mapToEventTicketsListingTransferViewProps(
        listingTransferData: ListingTransferData,
    ): EventTicketsListingTransferViewProps {
        val ticketMeta = listingTransferData.ticketMeta

        // Only listings and outgoing transfers are supported, and any other ListingTransferData
        // throws NoWhenBranchMatchedException. Smart pricing is true only when a listing's flag is
        // exactly true, so transfers are never smart-priced.
        val smartPricing = when (listingTransferData) {
            is EventTicketListings.Listing -> listingTransferData.smartPricing == true
            is EventTicketsOutgoingTransfers.Transfer -> false
            else -> throw NoWhenBranchMatchedException()
        }

        val header = listingTransferData.header

        val typeIcon = when (listingTransferData) {
            is EventTicketListings.Listing -> EventTicketsListingTransferViewProps.IconType.LISTING
            is EventTicketsOutgoingTransfers.Transfer -> EventTicketsListingTransferViewProps.IconType.TRANSFER
            else -> throw NoWhenBranchMatchedException()
        }

        // The ticket meta is split into two parts: the last entry becomes the header, and the
        // entries before it become the body. For example, with 3 entries the header uses
        // startIndex 2 and endIndex 3, while the body uses endIndex 2. Without ticket meta, both
        // the header and the body are null.
        val sectionRowSeats = if (ticketMeta != null) {
            ticketMeta.displayValue(
                resources = context.resources,
                startIndex = ticketMeta.size - 1,
                endIndex = ticketMeta.size,
            )
        } else {
            null
        }

        val seats = if (ticketMeta != null) {
            ticketMeta.displayValue(
                resources = context.resources,
                startIndex = null,
                endIndex = ticketMeta.size - 1,
            )
        } else {
            null
        }

        // amount stays null when total or its value is missing. A null currency code is formatted
        // as USD.
        val amount = listingTransferData.total?.value?.let {
            CurrencyFormatting.newCurrencyFormatter().invoke(
                it,
                listingTransferData.total?.currencyCode ?: CurrencyCode.USD,
            )
        }

        val description = listingTransferData.description

        // A null action list gives no buttons. A missing button type falls back to LIGHT, and
        // missing text becomes an empty string.
        val actions = listingTransferData.actions?.map { action ->
            EventTicketsListingTransferViewProps.Action(
                buttonType = action.meta?.buttonType ?: ListingTransferData.Action.Meta.ButtonType.LIGHT,
                text = action.text.orEmpty(),
                onClick = {
                    listener?.onClick(
                        data = listingTransferData,
                        action = action,
                    )
                },
            )
        }.orEmpty()

        // The view state is looked up by the raw id, which may be null, while listingId below
        // replaces a null id with an empty string.
        val state = transferSellModel.viewStateFor(listingTransferData.id)

        // The data's own header becomes the label. The header and body here are the two
        // ticket-meta parts built above.
        return EventTicketsListingTransferViewProps(
            label = header,
            iconType = typeIcon,
            header = sectionRowSeats,
            body = seats,
            price = amount,
            description = description,
            actions = actions,
            state = state,
            listingId = listingTransferData.id.orEmpty(),
            isOnlyNflListing = listingTransferData.isOnlyNflListing(),
            isSmartPriced = smartPricing,
        )
    }
}
