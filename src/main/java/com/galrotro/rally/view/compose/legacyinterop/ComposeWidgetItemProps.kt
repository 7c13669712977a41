/*
 * Models the widget kinds that can be rendered through Compose as a closed set of data classes,
 * each bundling its props, any callbacks and, for most, widget data and a rank. Every variant also
 * implements ComposeEventTicketsItemProps and overrides contentTypeKey with its own JVM class
 * name. Items of one variant therefore share a key, and different variants never do. Because the
 * sealed hierarchy is closed, a when over it can cover all eight variants without an else branch.
 */
package com.galrotro.rally.view.compose.legacyinterop

import com.galrotro.rally.view.compose.widgets.webview.WebviewWidgetContainerProps
import com.galrotro.rally.view.legacy.widgets.directions.MapWidgetViewProps
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentProps
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.GenericListProps
import com.galrotro.rally.view.legacy.widgets.imagecard.GenericImageCardProps
import com.galrotro.rally.view.legacy.widgets.snapchat.compose.SnapchatWidgetComposables
import com.galrotro.rally.view.legacy.widgets.spotify.compose.SpotifyWidgetProps
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import com.galrotro.rally.view.legacy.widgets.weather.compose.WeatherWidgetComposables
import kotlinx.collections.immutable.ImmutableList

sealed interface ComposeWidgetItemProps {

    data class Webview(
        val props: WebviewWidgetContainerProps,
        val widgetData: WidgetData,
        val rank: Long,
    ) :
        ComposeWidgetItemProps,
        ComposeEventTicketsItemProps {
        /**
         * Declared in the class body rather than the constructor, so it is left out of equals,
         * hashCode, copy and toString and stays fixed for every instance of the class.
         */
        override val contentTypeKey: String = Webview::class.java.name
    }

    data class GenericList(
        val props: GenericListProps,
        val onItemClick: (Any) -> Unit,
        val onTrackClick: (Any) -> Unit,
        val widgetData: WidgetData,
        val rank: Long,
    ) :
        ComposeWidgetItemProps,
        ComposeEventTicketsItemProps {
        override val contentTypeKey: String = GenericList::class.java.name
    }

    data class GenericImageCard(
        val props: GenericImageCardProps,
        val onActionClick: (Any) -> Unit,
        val widgetData: WidgetData,
        val rank: Long,
    ) :
        ComposeWidgetItemProps,
        ComposeEventTicketsItemProps {
        override val contentTypeKey: String = GenericImageCard::class.java.name
    }

    /**
     * Unlike the other ranked variants, this one carries widgetId, version and configurationId
     * directly instead of a WidgetData, and onEstimatesNeeded may be null.
     */
    data class Directions(
        val props: MapWidgetViewProps,
        val onEstimatesNeeded: (() -> Unit)?,
        val widgetId: String,
        val version: String,
        val configurationId: Int?,
        val rank: Long,
    ) :
        ComposeWidgetItemProps,
        ComposeEventTicketsItemProps {
        override val contentTypeKey: String = Directions::class.java.name
    }

    /**
     * This is the only variant whose rank has a default, so callers may omit it and get 0.
     */
    data class GenericContent(
        val widgetContentProps: ImmutableList<GenericContentProps>,
        val onClickAction: (Any) -> Unit,
        val widgetData: WidgetData,
        val rank: Long = 0,
    ) :
        ComposeWidgetItemProps,
        ComposeEventTicketsItemProps {
        override val contentTypeKey: String = GenericContent::class.java.name
    }

    /**
     * Spotify, Weather and Snapchat take no rank, and Weather and Snapchat carry only their props,
     * with no callbacks or widget data.
     */
    data class Spotify(
        val props: SpotifyWidgetProps,
        val onCurrentSongChanged: (Any, Any) -> Unit,
        val onSongStateChanged: (Any, Any?) -> Unit,
        val onAnalyticsStateChanged: (Any) -> Unit,
        val onOpenSpotifyAppClicked: (Any) -> Unit,
        val onLeftScreen: () -> Unit,
        val widgetData: WidgetData,
    ) :
        ComposeWidgetItemProps,
        ComposeEventTicketsItemProps {
        override val contentTypeKey: String = Spotify::class.java.name
    }

    data class Weather(val props: WeatherWidgetComposables.WeatherWidgetProps) :
        ComposeWidgetItemProps,
        ComposeEventTicketsItemProps {
        override val contentTypeKey: String = Weather::class.java.name
    }

    data class Snapchat(val props: SnapchatWidgetComposables.Props) :
        ComposeWidgetItemProps, ComposeEventTicketsItemProps {
        override val contentTypeKey: String = Snapchat::class.java.name
    }
}
