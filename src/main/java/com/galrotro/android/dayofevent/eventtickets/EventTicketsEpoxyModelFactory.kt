/*
 * Turns the view model's ticket groups, event actions and widgets into ordered lists of Epoxy
 * models for a screen: each ticket group is wrapped with its banners, the actions become a
 * helpful-links block, and widgets are laid out with spacers, gutters and an optional weather
 * attribution. The shared state is the hasTopPositionBeenSet flag. appendAll sets it once the list
 * being appended to holds more than two models. buildKeyline and toViewTheme read it, so models
 * built before that point get a faded keyline and the Dark theme, and models built after get the
 * Light theme. buildWidgets builds every widget first and only then builds the helpful links,
 * because the links' theme depends on whether any widget was built.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.content.pm.PackageManager
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsHeaderViewModel
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsGroupedBannerCellModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsHelpfulLinksCellModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsHelpfulLinksViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsLoadingStateViewModel_
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.widgets.GenericWidgetViewModel_
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetViewModel_
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListGutterViewModel_
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListSpacerViewModel_
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListViewModel_
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardViewModel_
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttributionViewModel_
import com.galrotro.android.dayofevent.widgets.weather.WeatherWidgetViewModel_
import com.galrotro.android.epoxy.SafeEpoxyModel
import com.galrotro.android.epoxy.component.MarginsEpoxyComponent
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.widgets.KeylineViewModel_
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The flag's theme as the companion's toViewTheme reads it, for callers holding the flag.
 */
internal fun AtomicBoolean.toViewTheme(): ViewTheme = EventTicketsEpoxyModelFactory.toViewTheme(this)

/**
 * Holds the view model, click listener, colors and Android context that every builder here needs.
 * It also carries per-instance theme state, so a fresh factory starts with the flag unset.
 */
internal class EventTicketsEpoxyModelFactory(
    internal val viewModel: EventTicketsViewModel,
    internal val listener: EventTicketsEpoxyTransformer.Listener,
    internal val colors: Colors,
    internal val context: Context,
) {
    companion object {
        /**
         * Appends models to the target list and then checks the size of the whole target list, not
         * the size of models. For example, appending one model to a list of two gives a size of
         * three, which sets the flag. Nothing shown here sets it back to false.
         */
        fun appendAll(
            appendTo: ArrayList<EpoxyModel<*>>,
            factory: EventTicketsEpoxyModelFactory,
            models: List<EpoxyModel<*>>,
        ) {
            appendTo.addAll(models)

            // With two or fewer models in the list the flag is left as it was, so the first models
            // keep the unset (Dark, faded) styling.
            if (appendTo.size > 2) {
                factory.hasTopPositionBeenSet.set(true)
            }
        }

        /**
         * Single-model form of appendAll, so the same flag rule applies to it.
         */
        fun appendModel(
            appendTo: ArrayList<EpoxyModel<*>>,
            factory: EventTicketsEpoxyModelFactory,
            model: EpoxyModel<*>,
        ) {
            appendAll(appendTo, factory, listOf(model))
        }

        /**
         * The model's id comes from idLoadingState rather than from a parameter, so the
         * full-screen and inline variants share one id.
         */
        fun buildLoading(fullScreen: Boolean): EventTicketsLoadingStateViewModel_ {
            return EventTicketsLoadingStateViewModel_()
                .fullScreen(fullScreen)
                .idLoadingState()
        }

        /**
         * Maps the flag to a theme: Dark while no top position has been set, Light once appendAll
         * has set it.
         */
        fun toViewTheme(hasTopPositionBeenSet: AtomicBoolean): ViewTheme {
            return if (hasTopPositionBeenSet.get()) {
                ViewTheme.Light
            } else {
                ViewTheme.Dark
            }
        }
    }
    // Starts false and is shared by reference with the extension and toViewTheme, so any of them
    // observes a set made by appendAll.
    internal val hasTopPositionBeenSet = AtomicBoolean(false)

    // These four properties are read from the view model once, when the factory is constructed.
    internal val header = viewModel.header
    // Nullable and invoked later as eventData?.invoke(), so a missing value yields no actions
    // rather than an error.
    internal val eventData = viewModel.eventTicketsData
    internal val widgetData = viewModel.widgetData
    internal val transferSellModel = viewModel.transferSellModel

    /**
     * Creates a [KeylineViewModel_] with the given margins
     */
    fun buildKeyline(
        id: String,
        marginHorizontalPx: Int = 16.dpToPx(context),
        marginVerticalPx: Int = context.resources.getDimensionPixelSize(R.dimen.small),
    ): List<EpoxyModel<*>> {
        // Prefixing the caller's id keeps keyline ids apart from other models. For example, id "x"
        // gives "keyline_x", which is used as both id and idName.
        val modelId = "keyline_$id"
        return listOf(
            KeylineViewModel_().apply {
                id(modelId)
                idName(modelId)
                // Reads the flag at build time, so a keyline built before appendAll crosses two
                // models is faded, and one built later is not.
                faded(!(hasTopPositionBeenSet.get()))
                // The defaults are 16dp converted to pixels horizontally and the small dimension
                // resource vertically. Callers pass 0 to draw the line edge to edge.
                components.add(
                    MarginsEpoxyComponent(
                        MarginsEpoxyComponent.Configuration().apply {
                            marginStartPx = marginHorizontalPx
                            marginEndPx = marginHorizontalPx
                            marginTopPx = marginVerticalPx
                            marginBottomPx = marginVerticalPx
                        },
                    ),
                )
            },
        )
    }

    // Produces exactly one wrapped model per group, in group order. buildItem supplies the main
    // cell and wrap combines it with the banner and analytics id.
    fun buildGroupedTicketGroupModels(
        groups: List<EventTicketGroup>,
        buildItem: (EventTicketGroup) -> EpoxyModel<*>,
        wrap: (groupBanner: EventTicket.Banner?, banners: List<EpoxyModel<*>>, temporaryModels: List<EpoxyModel<*>>, analyticsId: String?) -> EpoxyModel<*>,
    ): ArrayList<EpoxyModel<*>> {
        val models = ArrayList<EpoxyModel<*>>()
        // Each group starts its own list holding the item, plus an optional keyline, and this list
        // is handed to wrap.
        groups.forEach { group ->
            val temporaryModels = mutableListOf(buildItem(group))

            // A null banners list is treated as empty, so the group falls through to the passType
            // check.
            val groupedBanners = group.banners ?: emptyList()
            // The branch order matters. A single grouped banner becomes the group-level banner
            // even when passType is set. Only without one does a non-null passType copy
            // group.banner with remainingQuantity off. Otherwise there is no group banner.
            val groupLevelBanner: EventTicket.Banner? = when {
                groupedBanners.size == 1 -> {
                    val onlyBanner = groupedBanners.first()
                    EventTicket.Banner(onlyBanner.text, onlyBanner.backgroundColor, false)
                }
                group.passType != null -> {
                    group.banner?.copy(remainingQuantity = false)
                }
                else -> null
            }

            val bannerModels = mutableListOf<EpoxyModel<*>>()
            // Grouped banner cells are built only when no group-level banner was chosen and there
            // are two or more. For example, three banners with a null passType give a zero-margin
            // keyline plus cells with ids grouped_ticket_banner_0 through 2. A single banner never
            // reaches this branch.
            if (groupLevelBanner == null && groupedBanners.size > 1) {
                temporaryModels.addAll(
                    buildKeyline(
                        "grouped_ticket_banner_keyline_${group.id}",
                        marginHorizontalPx = 0,
                        marginVerticalPx = 0,
                    ),
                )
                groupedBanners.forEachIndexed { i: Int, banner: EventTicketGroup.GroupedTicketLevelBanner ->
                    bannerModels += EventTicketsGroupedBannerCellModel_()
                        .id("grouped_ticket_banner_$i")
                        .groupedBanner(banner)
                }
            }

            // group.id is passed as the analytics id. bannerModels is empty unless the
            // multi-banner branch ran.
            models += listOf(
                wrap(
                    groupLevelBanner,
                    bannerModels,
                    temporaryModels,
                    group.id,
                ),
            )
        }

        return models
    }

    /**
     * Create the [EpoxyModel]s that represent the actions on the event
     */
    fun buildHelpfulLinks(data: List<EventTicketsResponse.Action>?, hasWidgetsAboveActions: Boolean): List<EpoxyModel<*>> {
        // A null or empty action list returns no models at all, not even the gutter.
        val actions = data?.toMutableList() ?: mutableListOf()
        if (actions.isEmpty()) return emptyList()

        // Only the first Google Pay passes action is used. When the wallet feature is enabled and
        // that action's meta requires the add-to-wallet notice, the condition fails and passes can
        // end up null.
        val passes = actions.firstOrNull { action ->
            action.type == EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES &&
                !(viewModel.isPaciolanWalletFeatureEnabled && action.meta?.showAddToWalletRequiredNotice == true)
        }

        // Always yields two models, a gutter and then the links block. The block is added even if
        // filtering leaves no action cells, as long as the input list was not empty.
        return buildList {
            val modelId = "gutter_above_helpful_links"
            add(
                GenericListGutterViewModel_().id(modelId).idName(modelId),
            )

            // The theme is Light whenever widgets were built above the links. Without widgets it
            // follows the flag, so links near the top of an unpopulated list get the Dark theme.
            add(
                EventTicketsHelpfulLinksViewModel_()
                    .idHelpfulLinks()
                    .viewTheme(if (hasWidgetsAboveActions) ViewTheme.Light else toViewTheme(hasTopPositionBeenSet))
                    .actions(
                        actions
                            .filter { it.type.let { type -> type != null && type != EventTicketsResponse.Action.Type.UNKNOWN && type != EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES } }
                            .map { action ->
                                EventTicketsHelpfulLinksCellModel_()
                                    .colors(colors)
                                    .action(action)
                                    .listener { listener.onClickHelpfulLink(action) }
                                    .id("action_type_${action.type!!.name}")
                            },
                    )
                    .passesAction(passes)
                    .passesClick(listener::onClickPasses),
            )
        }
    }

    /**
     * Builds the models for the widgets in [data] from their [SafeEpoxyModel]s, followed by the helpful links
     * and, if there was a weather widget, the weather attribution.
     */
    fun buildWidgets(data: DayOfEventData<*>): ArrayList<EpoxyModel<*>> {
        // data() is invoked twice, once for widgets and once for eventId. A null result gives an
        // empty widget list and a null eventId.
        val widgets = data()?.widgets ?: emptyList()
        val eventId = data()?.eventId

        val models = ArrayList<EpoxyModel<*>>()

        // Computed from the raw widgets, so the attribution check sees a weather widget even if
        // its model later builds to null.
        val hasWeatherWidget = widgets
            .any { widget -> widget is WidgetsResponse.Widget.Weather }

        // map the widgets to safe epoxy models, but do not _build_ them yet.
        buildList {
            // Each widget adds at most one safe model. The ActionButtons and NotImplemented
            // branches evaluate to null without calling add, so those widgets are dropped.
            widgets.forEach { widget ->
                val content = GenericContentContext.Widgets(
                    rawData = widget,
                    eventExternalId = eventId,
                )

                when (widget) {
                    is WidgetsResponse.Widget.ActionButtons -> null
                    is WidgetsResponse.Widget.Directions -> {
                        // Map, Lyft and transit-time data come from the view model rather than
                        // from the widget, and the widget supplies the rest.
                        val mapData = viewModel.mapData
                        val lyftData = mapData.lyftData
                        val mapTransitTimes = mapData.mapTransitTimes

                        add(
                            safeDirectionsModel(
                                model = widget,
                                widget = widget,
                                mapData = mapData,
                                mapTransitTimes = mapTransitTimes,
                                lyftData = lyftData,
                                eventId = eventId,
                                listener = listener,
                                colors = colors,
                                context = content,
                            ),
                        )
                    }
                    is WidgetsResponse.Widget.Generic -> add(
                        safeGenericModel(
                            widget = widget,
                            model = widget,
                            listener = listener,
                            context = content,
                            eventId = eventId,
                        ),
                    )
                    is WidgetsResponse.Widget.GenericList -> add(
                        safeGenericListModel(
                            model = widget,
                            widget = widget,
                            listener = listener,
                            context = content,
                            eventId = eventId,
                        ),
                    )
                    is WidgetsResponse.Widget.Snapchat -> {
                        // This resolves to true only when Snapchat is installed and this app's
                        // manifest meta-data carries a client id. If the Snapchat lookup throws
                        // NameNotFoundException, the result is false and no Snapchat model is
                        // added.
                        val hasSnapchatKey = try {
                            // throws if Snapchat isn't installed
                            context.packageManager.getApplicationInfo("com.snapchat.android", 0)
                            val applicationInfo = context.packageManager
                                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                            // A missing client-id entry makes getString return null, so the widget
                            // is skipped.
                            applicationInfo.metaData.getString("com.snap.kit.clientId") != null
                        } catch (e: PackageManager.NameNotFoundException) {
                            false
                        }

                        if (hasSnapchatKey) {
                            add(
                                safeSnapchatModel(
                                    model = widget,
                                    widget = widget,
                                    listener = listener,
                                    eventId = eventId,
                                ),
                            )
                        }
                    }
                    is WidgetsResponse.Widget.Spotify -> add(
                        safeSpotifyModel(
                            model = widget,
                            widget = widget,
                            listener = listener,
                            eventId = eventId,
                        ),
                    )
                    is WidgetsResponse.Widget.Weather -> {
                        add(
                            safeWeatherModel(
                                model = widget,
                                widget = widget,
                                eventId = eventId,
                            ),
                        )
                    }
                    is WidgetsResponse.Widget.GenericImageCard -> {
                        // The buttons are passed both separately and inside data to the image-card
                        // builder.
                        val buttons = widget.data.buttons
                        add(
                            safeImageCardModel(
                                model = widget,
                                data = widget.data,
                                buttons = buttons,
                                widget = widget,
                                eventId = eventId,
                                listener = listener,
                                context = content,
                            ),
                        )
                    }
                    is WidgetsResponse.Widget.NotImplemented -> null
                }
            }
        }.flatMap { model ->
            // build the models into list of to make un-wrapping the nullable easier/cleaner
            listOfNotNull(model.build())
        }.also { builtWidgets ->
            val helpfulLinks = buildHelpfulLinks(
                data = eventData?.invoke()?.actions,
                hasWidgetsAboveActions = builtWidgets.isNotEmpty(),
            )

            // a spacer and a gutter above the widgets, and a gutter between each pair of widgets
            if (builtWidgets.isNotEmpty()) {
                // The leading spacer and gutter are added only when at least one widget built
                // successfully.
                models += GenericListSpacerViewModel_().id("spacer_above_widgets").idName("spacer_above_widgets")
                models += GenericListGutterViewModel_().id("gutter_above_widgets").idName("gutter_above_widgets")

                // Only the last widget gets no bottom margin and no trailing gutter. With three
                // widgets the order is: spacer, gutter, w0, gutter_0, w1, gutter_1, w2.
                builtWidgets.forEachIndexed { index, builtWidget ->
                    val shouldSetBottomMargins = index != builtWidgets.lastIndex

                    // Model types not listed here, such as the Snapchat and Spotify models, are
                    // added without a bottom-margin setting.
                    when (builtWidget) {
                        is GenericWidgetViewModel_ -> builtWidget.shouldSetBottomMargin(shouldSetBottomMargins)
                        is MapWidgetViewModel_ -> builtWidget.shouldSetBottomMargin(shouldSetBottomMargins)
                        is GenericImageCardViewModel_ -> builtWidget.shouldSetBottomMargin(shouldSetBottomMargins)
                        is WeatherWidgetViewModel_ -> builtWidget.shouldSetBottomMargin(shouldSetBottomMargins)
                        is GenericListViewModel_ -> builtWidget.shouldSetBottomMargin(shouldSetBottomMargins)
                    }

                    models += builtWidget

                    if (shouldSetBottomMargins) {
                        // The gutter's id uses the widget's index, so each gap keeps a stable id.
                        models += GenericListGutterViewModel_().id("widget_gutter_$index")
                    }
                }
            }

            // The helpful links always come after the widgets, and they were built before any
            // widget model was added here.
            if (helpfulLinks.isNotEmpty()) {
                models += helpfulLinks
            }

            // add the weather attribution if there was a weather widget
            if (hasWeatherWidget && viewModel.weatherData.showAttribution) {
                // The attribution is added last, and only when a weather widget was present and
                // the view model's weather data asks for attribution.
                models += WeatherAttributionViewModel_()
                    .listener(listener)
                    .idWeatherAttribution()
            }
        }

        // Models are collected into a local list without appendAll, so building widgets never
        // changes the theme flag.
        return models
    }
}
