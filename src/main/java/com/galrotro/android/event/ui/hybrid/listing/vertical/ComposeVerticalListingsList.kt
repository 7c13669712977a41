/*
 * Builds the Compose pieces of an event's vertical listings panel: shimmer loading placeholders,
 * the two listing lists, promotion and return-policy rows, and a set of empty and failure states.
 * VerticalListingsList turns off overscroll effects for everything beneath it and passes props,
 * listener and scroll state on to ListingsList. Both list composables place their rows in a
 * LazyColumn driven by a LazyListState the caller supplies, so the scroll position belongs to the
 * caller. Each empty or failure state fills in EmptyStateWithActions with its own strings and
 * callbacks, which renders a header, a centred message, one required button and an optional second
 * button.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.event.R
import com.valentinilk.shimmer.shimmer

/**
 * A stateless namespace for composables; it holds no fields, so every call depends only on its
 * arguments and the current composition locals.
 */
internal object ComposeVerticalListingsList {

    /**
     * The opt-in is needed because the Material Surface overload that takes onClick is marked
     * experimental.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Promotion(
        modifier: Modifier = Modifier,
        imageUrl: String?,
        title: String,
        onClick: () -> Unit
    ) {
        // The caller's modifier comes first, then the width and the 20dp horizontal padding, so
        // that padding falls outside the card's shape and elevation and insets the whole card from
        // the screen edges.
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            shape = RoundedCornerShape(8.dp),
            elevation = 1.dp,
            onClick = onClick
        ) {
            // The 16dp padding sits inside the card, between its rounded edge and the promotion
            // content.
            Box(modifier = Modifier.padding(16.dp)) {
                PromotionContent(imageUrl = imageUrl, title = title)
            }
        }
    }

    @Composable
    internal fun ReturnPolicy(
        summaryDisplayTitle: String,
        onClick: () -> Unit
    ) {
        // clickable is applied before padding, so the 20dp by 8dp padding is part of the touch
        // target. The text has no weight, so the chevron follows the text at an 8dp gap instead of
        // being pinned to the row's end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 20.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The refund icon is decorative and has a null content description, so accessibility
            // services skip it and only the chevron's description is announced.
            Icon(
                modifier = Modifier.size(20.dp),
                painter = painterResource(id = R.drawable.ic_icon_refund),
                tint = DesignSystemTheme.colors.palette.purpleDark,
                contentDescription = null
            )
            DesignSystemText(
                text = summaryDisplayTitle,
                style = DesignSystemTypography.Style.Text3
            )
            Icon(
                painter = painterResource(id = R.drawable.sg_ic_chevron_right),
                tint = DesignSystemTheme.colors.iconSecondary,
                contentDescription = stringResource(id = R.string.rtb_hybrid_return_policy_cd)
            )
        }
    }

    @Composable
    internal fun AllListingsLoading() {
        // The shimmer modifier on the Column animates every placeholder inside it, so the header
        // and row placeholders carry no shimmer of their own.
        Column(
            modifier = Modifier.shimmer(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ComposeVerticalListHeader.HeaderLoading()
            VerticalListRowComposables.ListingsLoading()
        }
    }

    @Composable
    internal fun SelectedMarkerListingsLoading() {
        // The only difference from AllListingsLoading is the 136dp block between the header and
        // the rows.
        Column(
            modifier = Modifier.shimmer(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ComposeVerticalListHeader.HeaderLoading()
            // The gray block takes the full width and carries its own shimmer modifier in addition
            // to the parent's.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(136.dp)
                    .background(Color.Gray)
                    .shimmer()
            )
            VerticalListRowComposables.ListingsLoading()
        }
    }

    @Composable
    internal fun AllListings(
        props: HybridVerticalListingListView.Props.Listings.AllListings,
        listState: LazyListState,
        onListingClickedListener: HybridVerticalListingListView.OnListingClickedListener
    ) {
        // The content lambda runs in LazyListScope and is not composable, so AllListingsLazyColumn
        // registers lazy items instead of emitting UI directly. The rows are composed only as they
        // scroll into view.
        LazyColumn(
            state = listState
        ) {
            AllListingsLazyColumn(
                listings = props,
                onListingClickedListener = onListingClickedListener
            )
        }
    }

    @Composable
    internal fun SelectedMarkerListings(
        props: HybridVerticalListingListView.Props.Listings.SelectedMarkerListings,
        listState: LazyListState,
        onListingClickedListener: HybridVerticalListingListView.OnListingClickedListener
    ) {
        // The scroll position lives in the caller's listState, so it survives a change of props
        // that recomposes this list.
        LazyColumn(
            state = listState
        ) {
            // Header, one row per listing, then the footer.
            SelectedMarkerListingsLazyColumnContent(
                props = props,
                onListingClickedListener = onListingClickedListener
            )
        }
    }

    /**
     * The opt-in covers LocalOverscrollConfiguration, which is experimental API. If no listState
     * is passed, the default is remembered here, so the position survives recomposition but is
     * lost when this composable leaves the composition.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun VerticalListingsList(
        props: HybridVerticalListingListView.Props,
        onListingClickedListener: HybridVerticalListingListView.OnListingClickedListener,
        listState: LazyListState = rememberLazyListState()
    ) {
        // Providing null turns off the overscroll glow or stretch for every scrollable composed
        // inside this block, including the LazyColumns created under ListingsList.
        CompositionLocalProvider(
            LocalOverscrollConfiguration provides null
        ) {
            ListingsList(
                props = props,
                onListingClickedListener = onListingClickedListener,
                listState = listState
            )
        }
    }

    @Composable
    internal fun RetriableFailure(
        retryCallback: () -> Unit
    ) {
        // This has a single action: the retry button calls retryCallback, and no second button is
        // shown.
        EmptyStateWithActions(
            headerText = stringResource(R.string.rtb_hybrid_vrtical_loading_failure_header),
            contentText = stringResource(R.string.rtb_hybrid_vrtical_loading_failure_content),
            buttonText = stringResource(R.string.generic_retry_button),
            buttonCallback = retryCallback
        )
    }

    @Composable
    internal fun EventExpired(
        performerName: String,
        onMoreEventsClicked: () -> Unit
    ) {
        // performerName fills the placeholder in the subtitle's format string, so the message
        // names the performer.
        EmptyStateWithActions(
            headerText = stringResource(R.string.rtb_hybrid_event_expired_title),
            contentText = stringResource(R.string.rtb_hybrid_event_expired_subtitle, performerName),
            buttonText = stringResource(R.string.rtb_hybrid_event_expired_cta_more_events),
            buttonCallback = onMoreEventsClicked
        )
    }

    @Composable
    internal fun EventHasNoListings(
        isTracking: Boolean,
        trackEventCallback: () -> Unit,
        supportsAccessCodes: Boolean,
        isAccessCodeApplied: Boolean,
        onShowAccessCodeModalClicked: () -> Unit
    ) {
        // This picks the second button's label. supportsAccessCodes=true with
        // isAccessCodeApplied=false gives the "enter" message, true with true gives the "manage"
        // label, and supportsAccessCodes=false gives null, which hides the button even though a
        // callback is always passed.
        val enterAccessCodeButtonText = if (supportsAccessCodes) {
            if (!isAccessCodeApplied) {
                stringResource(R.string.rtb_access_code_modal_enter_message)
            } else {
                stringResource(R.string.manage_access_codes)
            }
        } else {
            null
        }

        EmptyStateWithActions(
            headerText = stringResource(R.string.rtb_hybrid_state_no_listings),
            contentText = stringResource(R.string.rtb_hybrid_map_no_listings_content),
            buttonText = if (isTracking) {
                stringResource(R.string.listing_no_listings_untrack_event)
            } else {
                stringResource(R.string.listing_no_listings_track_event)
            },
            buttonCallback = trackEventCallback,
            button2Text = enterAccessCodeButtonText,
            button2Callback = onShowAccessCodeModalClicked
        )
    }

    @Composable
    internal fun ViewportHasNoListings(
        onZoomOutClicked: () -> Unit
    ) {
        // A single zoom-out action is offered, because the filter that produced no results here is
        // the map viewport.
        EmptyStateWithActions(
            headerText = stringResource(R.string.rtb_marker_filter_nolistings_title),
            contentText = stringResource(R.string.rtb_marker_filter_nolistings_msg),
            buttonText = stringResource(R.string.rtb_map_card_cta_zoom_out_map),
            buttonCallback = onZoomOutClicked
        )
    }

    @Composable
    internal fun FiltersHasNoListings(
        onClearFiltersClicked: () -> Unit
    ) {
        EmptyStateWithActions(
            headerText = stringResource(R.string.rtb_hybrid_state_no_listings),
            contentText = stringResource(R.string.rtb_map_no_filter_listings_content),
            buttonText = stringResource(R.string.performer_clear_filters),
            buttonCallback = onClearFiltersClicked
        )
    }

    @Composable
    internal fun SelectedMarkerHasNoListings(
        clearFilters: () -> Unit,
        clearSelectedListings: () -> Unit
    ) {
        // This is the only state that always shows two buttons. Both labels and both callbacks are
        // non-null, so the clear-selection button is always rendered next to clear filters.
        EmptyStateWithActions(
            headerText = stringResource(R.string.rtb_marker_filter_noresults_title),
            contentText = stringResource(R.string.rtb_map_no_marker_listings_content),
            buttonText = stringResource(R.string.performer_clear_filters),
            buttonCallback = clearFilters,
            button2Text = stringResource(R.string.map_clear_selection),
            button2Callback = clearSelectedListings
        )
    }

    /**
     * The second button is optional and appears only when both its text and its callback are
     * given. The outer Column's height is fixed by a dimension resource, so every empty state
     * takes the same space whatever its text length.
     */
    @Composable
    internal fun EmptyStateWithActions(
        headerText: String,
        contentText: String,
        buttonText: String,
        buttonCallback: () -> Unit,
        button2Text: String? = null,
        button2Callback: (() -> Unit)? = null
    ) {
        Column(
            modifier = Modifier.height(dimensionResource(id = R.dimen.dsr_size_30x)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header sits at the top; the content Column below it fills the remaining fixed
            // height, so the message and buttons are centred in the space left under the header.
            ComposeVerticalListHeader.HeaderEmptyState(
                text = headerText
            )

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 32.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DesignSystemText(
                    text = contentText,
                    style = DesignSystemTypography.Style.Text1,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(20.dp))
                // Absolute arrangement does not mirror in right-to-left layouts, so the primary
                // button stays on the left, with 16dp between the buttons.
                Row(
                    horizontalArrangement = Arrangement.Absolute.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    OutlinedButton(
                        onClick = buttonCallback
                    ) {
                        Text(text = buttonText)
                    }
                    // Both values are checked, so a label with no callback, or a callback with no
                    // label, renders nothing. EventHasNoListings relies on this by passing null
                    // text when access codes are unsupported.
                    if (button2Text != null && button2Callback != null) {
                        OutlinedButton(
                            onClick = button2Callback
                        ) {
                            Text(text = button2Text)
                        }
                    }
                }
            }
        }
    }
}
