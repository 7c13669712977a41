/*
 * Supplies composable lambdas that each render one loading, empty, failure, expired, promotion or
 * return-policy state of ComposeVerticalListingsList with fixed sample arguments. Every callback
 * passed in is an empty lambda, so the previews draw but do nothing when tapped. The values hold
 * no mutable state, and they can be read in any order.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable

// Preview bodies of ComposeVerticalListingsListKt, each built once and shared by its preview.
internal object ComposableSingletonsComposeVerticalListingsList {
    /**
     * Loading state for the full listing set; lambda3 shows the selected-marker loading state for
     * comparison.
     */
    val lambda2: @Composable () -> Unit = {
        ComposeVerticalListingsList.AllListingsLoading()
    }
    val lambda3: @Composable () -> Unit = {
        ComposeVerticalListingsList.SelectedMarkerListingsLoading()
    }
    /**
     * The no-listings states differ in the recovery action they offer: zooming out here, clearing
     * filters in lambda5.
     */
    val lambda4: @Composable () -> Unit = {
        ComposeVerticalListingsList.ViewportHasNoListings(onZoomOutClicked = {})
    }
    val lambda5: @Composable () -> Unit = {
        ComposeVerticalListingsList.FiltersHasNoListings(onClearFiltersClicked = {})
    }
    val lambda6: @Composable () -> Unit = {
        ComposeVerticalListingsList.RetriableFailure(retryCallback = {})
    }
    /**
     * lambda7 to lambda9 differ only in the flags: not tracking, tracking, and an event that
     * takes access codes.
     */
    val lambda7: @Composable () -> Unit = {
        ComposeVerticalListingsList.EventHasNoListings(
            isTracking = false,
            trackEventCallback = {},
            supportsAccessCodes = false,
            isAccessCodeApplied = false,
            onShowAccessCodeModalClicked = {},
        )
    }
    val lambda8: @Composable () -> Unit = {
        ComposeVerticalListingsList.EventHasNoListings(
            isTracking = true,
            trackEventCallback = {},
            supportsAccessCodes = false,
            isAccessCodeApplied = false,
            onShowAccessCodeModalClicked = {},
        )
    }
    val lambda9: @Composable () -> Unit = {
        ComposeVerticalListingsList.EventHasNoListings(
            isTracking = false,
            trackEventCallback = {},
            supportsAccessCodes = true,
            isAccessCodeApplied = false,
            onShowAccessCodeModalClicked = {},
        )
    }
    /**
     * The performer name is sample text, so the layout can be checked with a realistic multi-word
     * name.
     */
    val lambda10: @Composable () -> Unit = {
        ComposeVerticalListingsList.EventExpired(
            performerName = "Kip and the Gang",
            onMoreEventsClicked = {},
        )
    }
    /**
     * lambda11 and lambda12 share a title but differ in imageUrl, so the promotion is shown with
     * an image and with null.
     */
    val lambda11: @Composable () -> Unit = {
        ComposeVerticalListingsList.Promotion(
            imageUrl = "random.png",
            title = "This is a promotion!",
            onClick = {},
        )
    }
    val lambda12: @Composable () -> Unit = {
        ComposeVerticalListingsList.Promotion(
            imageUrl = null,
            title = "This is a promotion!",
            onClick = {},
        )
    }
    /**
     * A sample summary title feeds the return-policy row.
     */
    val lambda13: @Composable () -> Unit = {
        ComposeVerticalListingsList.ReturnPolicy(
            summaryDisplayTitle = "This is a swaps enabled listing!",
            onClick = {},
        )
    }
}
