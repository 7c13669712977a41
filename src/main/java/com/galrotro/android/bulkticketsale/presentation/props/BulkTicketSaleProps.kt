/*
 * Bundles everything the bulk ticket sale screen needs into one immutable value: callbacks for the
 * exit, dismissal, currency and finish-listing taps, props for each sub-screen and bottom sheet,
 * and the current bottom sheet state.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState
import com.galrotro.presentation.props.AsyncProps

/**
 * The summary, pricing-upfront and upload-sheet props are nullable, so the screen must handle
 * their absence; every other part is always supplied.
 */
public data class BulkTicketSaleProps(
    val trackExit: () -> Unit,
    val onBottomSheetDismissed: () -> Unit,
    val onUserTappedCurrency: () -> Unit,
    val settingsProps: AsyncProps<*, *>,
    val eventScreenProps: BulkTicketSaleEventScreenProps,
    val summaryScreenProps: BulkTicketSaleSummaryScreenProps?,
    val pendingScreenProps: BulkPendingScreenProps,
    val resultsScreenProps: BulkTicketSaleResultsScreenProps,
    val onUserTappedFinishListing: () -> Unit,
    val bottomSheetState: BulkTicketSaleBottomSheetState,
    val smartPricingInfoBottomSheetProps: BulkSmartPricingInfoBottomSheetProps,
    val priceFloorBottomSheetProps: BulkPriceFloorBottomSheetProps,
    val pricingUpfrontProps: PricingUpfrontProps?,
    val ugcUploadSheetProps: UgcUploadSheetProps?,
    val shouldApplyWindowInsets: Boolean,
)
