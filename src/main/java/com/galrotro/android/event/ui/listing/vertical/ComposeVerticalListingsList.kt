/*
 * Renders the event's ticket listings panel as a vertical list, or as an empty, error or loading
 * state, chosen from a sealed Props value. VerticalListingsList switches on the Props subtype and
 * hands each case to its own composable. Every empty or failure case shares EmptyStateWithActions,
 * which lays out a header, a centred message and one or two outlined buttons. The two listing
 * cases share one LazyListState, supplied by the caller or remembered here, and each re-runs a
 * scroll effect whenever its listings change. The loading cases draw shimmering placeholders,
 * while Promotion and ReturnPolicy are standalone rows that VerticalListingsList does not call
 * itself.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.valentinilk.shimmer.shimmer

object ComposeVerticalListingsList {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun VerticalListingsList(
        props: EventListingListView.Props,
        onSelectionChanged: ((EventListingListView.Model.Page?) -> Unit)?,
        onListingClickedListener: EventListingListView.OnListingClickedListener,
        state: LazyListState = rememberLazyListState(),
    ) {
        // Providing null for LocalOverscrollConfiguration turns off the overscroll stretch or glow
        // for every scrollable composable inside this block, including both LazyColumns below.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // Nested whens pick exactly one composable per Props subtype, and Error and Hidden
            // emit nothing, so the panel is blank in those two states.
            when (props) {
                is EventListingListView.Props.Error -> Unit
                // Hidden is matched by equality rather than with is, because it is a single object
                // rather than a class that carries data.
                EventListingListView.Props.Hidden -> Unit
                is EventListingListView.Props.NoListings -> when (props) {
                    is EventListingListView.Props.NoListings.RetriableFailure -> RetriableFailure(
                        retryCallback = props.onRetryCallback
                    )

                    is EventListingListView.Props.NoListings.SelectedMarkerHasNoListings -> SelectedMarkerHasNoListings(
                        clearFilters = props.onClearFiltersClicked,
                        clearSelectedListings = props.onClearSelectedListings
                    )

                    is EventListingListView.Props.NoListings.EventHasNoListings -> EventHasNoListings(
                        useAlternateButtonText = props.useAlternateButtonText,
                        trackEventCallback = props.onTrackEvent,
                        showAccessCodeButton = props.showAccessCodeButton,
                        useAlternateAccessCodeText = props.useAlternateAccessCodeText,
                        onShowAccessCodeModalClicked = props.onShowAccessCodeModalClicked,
                    )

                    is EventListingListView.Props.NoListings.FiltersHasNoListings -> FiltersHasNoListings(
                        onClearFiltersClicked = props.onClearFiltersClicked
                    )

                    is EventListingListView.Props.NoListings.EventExpired -> EventExpired(
                        performerName = props.performerName,
                        onMoreEventsClicked = props.onMoreEventsClicked
                    )

                    is EventListingListView.Props.NoListings.ViewportHasNoListings -> ViewportHasNoListings(
                        onZoomOutClicked = props.onZoomOutClicked
                    )
                }

                is EventListingListView.Props.Listings -> when (props) {
                    is EventListingListView.Props.Listings.SelectedMarkerListings -> SelectedMarkerListings(
                        props = props,
                        listState = state,
                        onSelectionChanged = onSelectionChanged,
                        onListingClickedListener = onListingClickedListener
                    )

                    is EventListingListView.Props.Listings.AllListings -> AllListings(
                        props = props,
                        listState = state,
                        onSelectionChanged = onSelectionChanged,
                        onListingClickedListener = onListingClickedListener
                    )
                }

                is EventListingListView.Props.Loading -> when (props) {
                    is EventListingListView.Props.Loading.SelectedMarkerListingsLoading -> SelectedMarkerListingsLoading()
                    is EventListingListView.Props.Loading.AllListingsLoading -> AllListingsLoading()
                }
            }
        }
    }

    /**
     * Shows every listing; the caller's LazyListState is reused, so the same state object follows
     * the list when props switch between this and SelectedMarkerListings.
     */
    @Composable
    internal fun AllListings(
        props: EventListingListView.Props.Listings.AllListings,
        listState: LazyListState,
        onSelectionChanged: ((EventListingListView.Model.Page?) -> Unit)?,
        onListingClickedListener: EventListingListView.OnListingClickedListener,
    ) {
        // scroll to top when the listings change
        LaunchedEffect(props.listings) {
            // The effect is keyed on props.listings, so it runs once on first composition and then
            // restarts only when the listings value changes by equality. A recomposition with
            // equal listings does not scroll.
            listState.allListingsScroll()
        }

        // The items themselves come from allListingsItems as a LazyListScope extension, which
        // receives the props and both callbacks unchanged.
        LazyColumn(state = listState) {
            allListingsItems(
                props,
                onSelectionChanged,
                onListingClickedListener
            )
        }
    }

    /**
     * Tells the user the event has passed and offers a single button that hands control to
     * onMoreEventsClicked.
     */
    @Composable
    internal fun EventExpired(
        performerName: String,
        onMoreEventsClicked: () -> Unit,
    ) {
        // performerName is formatted into the content string resource as its argument, so the
        // message names the performer.
        EmptyStateWithActions(
            headerText = stringResource(R.string.tickets_header_event_expired),
            contentText = stringResource(R.string.tickets_error_event_expired, performerName),
            buttonText = stringResource(R.string.tickets_action_more_events),
            buttonCallback = onMoreEventsClicked
        )
    }

    @Composable
    internal fun EventHasNoListings(
        useAlternateButtonText: Boolean,
        trackEventCallback: () -> Unit,
        showAccessCodeButton: Boolean,
        useAlternateAccessCodeText: Boolean,
        onShowAccessCodeModalClicked: () -> Unit,
    ) {
        // Only the primary button is always present; the secondary access-code button depends on
        // the two flags below.
        EmptyStateWithActions(
            headerText = stringResource(R.string.tickets_header_no_listings),
            contentText = stringResource(R.string.tickets_no_listings_for_events),
            buttonText = if (useAlternateButtonText) {
                // useAlternateButtonText true picks the plain track-event label, and false picks
                // the recommended variant.
                stringResource(R.string.tickets_action_track_event)
            } else {
                stringResource(R.string.tickets_action_track_event_recommended)
            },
            buttonCallback = trackEventCallback,
            secondaryButtonText = if (!showAccessCodeButton) null
            else if (!useAlternateAccessCodeText) {
                stringResource(R.string.action_access_code)
            } else {
                stringResource(R.string.action_access_code_others)
            },
            secondaryButtonCallback = onShowAccessCodeModalClicked
        )
    }

    /**
     * Shown when filters exclude every listing; the single button hands the clear action to
     * onClearFiltersClicked.
     */
    @Composable
    internal fun FiltersHasNoListings(
        onClearFiltersClicked: () -> Unit
    ) {
        EmptyStateWithActions(
            headerText = stringResource(R.string.tickets_header_no_listings),
            contentText = stringResource(R.string.tickets_no_filtered_listings_for_events),
            buttonText = stringResource(R.string.tickets_action_clear_filters),
            buttonCallback = onClearFiltersClicked
        )
    }

    /**
     * Generic failure state whose only button calls retryCallback; the reload is left entirely to
     * the caller.
     */
    @Composable
    internal fun RetriableFailure(
        retryCallback: () -> Unit
    ) {
        EmptyStateWithActions(
            headerText = stringResource(R.string.general_error_sorry),
            contentText = stringResource(R.string.general_error_failed_to_retrieve),
            buttonText = stringResource(R.string.pullrefresh_tap_to_reload),
            buttonCallback = retryCallback
        )
    }

    /**
     * Shown when the chosen marker's section has no listings.
     */
    @Composable
    internal fun SelectedMarkerHasNoListings(
        clearFilters: () -> Unit,
        clearSelectedListings: () -> Unit
    ) {
        // Both text and callback are non-null here, so two buttons always appear: clear filters
        // first, then clear section.
        EmptyStateWithActions(
            headerText = stringResource(R.string.tickets_header_no_section_listings),
            contentText = stringResource(R.string.tickets_no_selected_marker_listings_for_events),
            buttonText = stringResource(R.string.tickets_action_clear_filters),
            buttonCallback = clearFilters,
            secondaryButtonText = stringResource(R.string.tickets_action_clear_section),
            secondaryButtonCallback = clearSelectedListings,
        )
    }

    /**
     * Shown when the visible map area holds no listings; its single button hands the zoom-out to
     * onZoomOutClicked.
     */
    @Composable
    internal fun ViewportHasNoListings(onZoomOutClicked: () -> Unit) {
        EmptyStateWithActions(
            headerText = stringResource(R.string.galrotro_header_no_listings_in_area),
            contentText = stringResource(R.string.galrotro_no_listings_in_viewport),
            buttonText = stringResource(R.string.galrotro_action_map_zoom_out),
            buttonCallback = onZoomOutClicked
        )
    }

    /**
     * Loading placeholder for the full list, made of a header skeleton and row skeletons.
     */
    @Composable
    internal fun AllListingsLoading() {
        // Putting shimmer on the enclosing Column animates the header and row placeholders as one
        // block.
        Column(
            modifier = Modifier.shimmer()
        ) {
            ComposeVerticalListHeader.HeaderLoading()

            VerticalListRowComposables.ListingsLoading()
        }
    }

    /**
     * Same shape as AllListings but for the selected marker: one scroll effect keyed on the
     * listings, with items supplied by selectedMarkerItems.
     */
    @Composable
    internal fun SelectedMarkerListings(
        props: EventListingListView.Props.Listings.SelectedMarkerListings,
        listState: LazyListState,
        onSelectionChanged: ((EventListingListView.Model.Page?) -> Unit)?,
        onListingClickedListener: EventListingListView.OnListingClickedListener
    ) {
        // scroll to top when the listings change
        LaunchedEffect(props.listings) {
            // Like the AllListings effect, this runs on entry and again only when props.listings
            // changes by equality.
            listState.selectedMarkerScroll()
        }

        LazyColumn(state = listState) {
            selectedMarkerItems(
                props,
                onSelectionChanged,
                onListingClickedListener
            )
        }
    }

    /**
     * Shared layout for all empty and failure states. The second button appears only when both
     * secondaryButtonText and secondaryButtonCallback are non-null.
     */
    @Composable
    internal fun EmptyStateWithActions(
        headerText: String,
        contentText: String,
        buttonText: String,
        buttonCallback: () -> Unit,
        secondaryButtonText: String? = null,
        secondaryButtonCallback: (() -> Unit)? = null,
    ) {
        // Horizontal gap placed between the two buttons when both are shown.
        val spacing = 16.dp

        // The outer height comes from a dimension resource, so every empty state takes the same
        // fixed height, and the header sits at the top of it.
        Column(
            modifier = Modifier.height(dimensionResource(id = R.dimen.eventtickets_section_listings_content_height))
        ) {
            ComposeVerticalListHeader.HeaderEmptyState(headerText)

            // fillMaxSize takes the height left under the header, and Arrangement.Center then
            // centres the message and buttons vertically inside it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 32.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                DesignSystemText(
                    text = contentText,
                    style = DesignSystemTypography.Style.Text1,
                    textAlign = TextAlign.Center
                )

                // A fixed 20dp gap separates the message text from the button row.
                Spacer(modifier = Modifier.height(20.dp))

                // Absolute.spacedBy keeps the buttons in left-to-right order and does not mirror
                // them in right-to-left layouts. It puts 16dp between the buttons.
                Row(
                    horizontalArrangement = Arrangement.Absolute.spacedBy(spacing),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The lambda wraps buttonCallback so it is called only on click, and the label
                    // is drawn by buttonLabel.
                    OutlinedButton(onClick = { buttonCallback() }) {
                        buttonLabel(buttonText)
                    }

                    // Checking both values smart-casts them to non-null inside the block. If
                    // either one is null, only the primary button is shown.
                    if (secondaryButtonText != null && secondaryButtonCallback != null) {
                        OutlinedButton(onClick = { secondaryButtonCallback() }) {
                            secondaryButtonLabel(secondaryButtonText)
                        }
                    }
                }
            }
        }
    }

    /**
     * Loading placeholder for the selected-marker list, which adds a solid block between the
     * header skeleton and the row skeletons.
     */
    @Composable
    internal fun SelectedMarkerListingsLoading() {
        Column(
            modifier = Modifier
                .shimmer()
        ) {
            ComposeVerticalListHeader.HeaderLoading()

            // A full-width, 136dp-tall grey box stands in for the content above the rows.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(136.dp)
                    .background(Color.Gray)
                    .shimmer()
            )

            VerticalListRowComposables.ListingsLoading()
        }
    }

    /**
     * Clickable elevated card whose inner content comes from promotionContent with the optional
     * description and the title.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Promotion(
        modifier: Modifier = Modifier,
        description: String?,
        title: String,
        onClick: () -> Unit,
    ) {
        // The caller's modifier comes first, and full width plus 20dp horizontal padding are
        // chained after it.
        val cardModifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)

        // The 8dp corner radius is used as the card's shape.
        val shape = RoundedCornerShape(8.dp)

        // The card's background is the theme's surface colour, and contentColorFor then supplies
        // the matching content colour for the text and icons inside.
        val backgroundColor = MaterialTheme.colors.surface

        // remember keeps one interaction source across recompositions, so the card's press state
        // is not lost when it redraws.
        val interactionSource = remember {
            MutableInteractionSource()
        }

        // enabled is always true, so onClick fires on every tap. There is no border, and the 1dp
        // elevation gives the card a slight shadow.
        Card(
            onClick = onClick,
            modifier = cardModifier,
            enabled = true,
            shape = shape,
            backgroundColor = backgroundColor,
            contentColor = contentColorFor(backgroundColor),
            border = null,
            elevation = 1.dp,
            interactionSource = interactionSource,
            content = {
                promotionContent(
                    description = description,
                    title = title
                )
            }
        )
    }

    /**
     * One-line clickable row: a shield icon, summaryDisplayTitle, then a chevron, spaced 8dp apart
     * and centred vertically.
     */
    @Composable
    internal fun ReturnPolicy(summaryDisplayTitle: String, onClick: () -> Unit) {
        // clickable comes before padding in the chain, so the tap area and ripple also cover the
        // 20dp side padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = onClick,
                )
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // This icon has a null content description, so accessibility services skip it. The
            // row's meaning comes from the title text and the chevron's description.
            Icon(
                painter = painterResource(id = R.drawable.ic_outline_shield_24),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = DesignSystemTheme.colors.palette.purpleDark
            )

            DesignSystemText(
                text = summaryDisplayTitle,
                style = DesignSystemTypography.Style.Text3
            )

            // Only the chevron carries a content description, the more-info string, which tells
            // screen readers that the row opens more detail.
            Icon(
                modifier = Modifier,
                painter = painterResource(id = R.drawable.ic_outline_chevron_right_24),
                contentDescription = stringResource(id = R.string.text_more_info),
                tint = DesignSystemTheme.colors.iconSecondary
            )
        }
    }
}
