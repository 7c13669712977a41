/*
 * Renders one item of a widget list by branching on the ComposeWidgetItemProps subtype and passing
 * that subtype's nested props and callbacks to the matching widget composable. Generic content,
 * image card and list widgets are wrapped in an EventTicketsWidgetCard with the theme's horizontal
 * list-item spacing, while Webview gets the spacing without a card. Two branches also attach
 * lifecycle effects: Directions starts an estimate request when it enters composition, and Spotify
 * notifies its owner when it leaves composition.
 */
package com.galrotro.rally.view.compose.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsWidgetCard
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.rally.view.compose.legacyinterop.ComposeWidgetItemProps
import com.galrotro.rally.view.compose.widgets.webview.WebviewWidgetContainer
import com.galrotro.rally.view.legacy.widgets.directions.compose.DirectionsWithLyftWidgetComposables
import com.galrotro.rally.view.legacy.widgets.generic.compose.GenericWidgetsComposables
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.GenericListComposables
import com.galrotro.rally.view.legacy.widgets.imagecard.GenericImageCardComposables
import com.galrotro.rally.view.legacy.widgets.snapchat.compose.SnapchatWidgetComposables
import com.galrotro.rally.view.legacy.widgets.spotify.compose.SpotifyWidgetComposables
import com.galrotro.rally.view.legacy.widgets.weather.compose.WeatherWidgetComposables

@Composable
fun RallyWidgetListItem(
    props: ComposeWidgetItemProps,
    modifier: Modifier,
) {
    // Each branch reads props through the smart cast from its is check, so props.props has a
    // different type in each branch.
    when (props) {
        is ComposeWidgetItemProps.Directions -> {
            // Estimates are only requested when a callback is present, once per widget id
            props.onEstimatesNeeded?.let { fetchEstimates ->
                LaunchedEffect(
                    props.widgetId,
                    block = {
                        fetchEstimates()
                    },
                )
            }
            // The widget is drawn right away and does not wait for fetchEstimates, because the
            // effect runs separately from this call.
            DirectionsWithLyftWidgetComposables.DirectionsWidgetBasic(
                props = props.props,
            )
        }

        is ComposeWidgetItemProps.GenericContent -> {
            // The action lambda is remembered with props as its key, so a new lambda is created
            // only when props changes by equality, and recomposing with equal props reuses the
            // same lambda.
            EventTicketsWidgetCard.EventTicketsWidgetCard(
                modifier = modifier.padding(horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing),
                content = {
                    GenericWidgetsComposables.GenericWidgetListView(
                        genericWidgetsProps = props.widgetContentProps,
                        onAction = remember(props) { { action -> props.onClickAction(action) } },
                        onNavigate = remember { { _: Any -> } },
                    )
                },
            )
        }

        is ComposeWidgetItemProps.GenericImageCard -> {
            // This uses the same card and padding as generic content, and the click callback is
            // passed through unchanged.
            EventTicketsWidgetCard.EventTicketsWidgetCard(
                modifier = modifier.padding(horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing),
                content = {
                    GenericImageCardComposables.GenericImageCard(
                        props = props.props,
                        onActionClicked = props.onActionClick,
                    )
                },
            )
        }

        is ComposeWidgetItemProps.GenericList -> {
            // The list props are split into banner, items and view-more behaviour, with row clicks
            // sent to onItemClick and avatar clicks sent to onTrackClick.
            EventTicketsWidgetCard.EventTicketsWidgetCard(
                modifier =
                    modifier.padding(
                        horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
                    ),
                content = {
                    GenericListComposables.GenericListWidget(
                        props = props.props.bannerProps,
                        items = props.props.items,
                        viewMoreBehavior = props.props.viewMoreBehavior,
                        onRowItemClick = props.onItemClick,
                        onRowAvatarClick = props.onTrackClick,
                    )
                },
            )
        }

        is ComposeWidgetItemProps.Spotify -> {
            // rememberUpdatedState keeps the latest onLeftScreen, so the dispose handler, which is
            // captured only once, calls the callback from the most recent composition rather than
            // the first.
            val onLeftScreen by rememberUpdatedState(props.onLeftScreen)
            // With Unit as its key, the effect is set up once when this branch enters composition.
            // It is disposed only when the branch leaves, for example when props becomes another
            // subtype or the item is removed, and that is the only point where onLeftScreen fires.
            DisposableEffect(
                Unit,
                effect = {
                    onDispose { onLeftScreen() }
                },
            )
            // The play/pause button maps to onSongStateChanged, analytics to
            // onAnalyticsStateChanged, and tile clicks to onOpenSpotifyAppClicked.
            SpotifyWidgetComposables.SpotifyWidget(
                props = props.props,
                onCurrentSongChanged = props.onCurrentSongChanged,
                onPlayPauseButtonClicked = props.onSongStateChanged,
                onAnalyticsEvent = props.onAnalyticsStateChanged,
                onTileClicked = props.onOpenSpotifyAppClicked,
            )
        }

        is ComposeWidgetItemProps.Weather -> {
            WeatherWidgetComposables.WeatherWidgetViewContent(
                modifier = modifier,
                props = props.props,
            )
        }

        is ComposeWidgetItemProps.Snapchat -> {
            // Weather and Snapchat get only the caller's modifier, so they have neither the card nor the
            // horizontal spacing.
            val snapProps = props.props
            SnapchatWidgetComposables.SnapchatWidgetContent(
                modifier = modifier,
                props = snapProps,
            )
        }

        is ComposeWidgetItemProps.Webview ->
            WebviewWidgetContainer(
                props = props.props,
                modifier = modifier.padding(horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing),
            )
    }
}
