/*
 * Holds composable lambdas for the bulk ticket sale edit-price bottom sheet: two chevron-right
 * icons and two previews that draw PriceBottomSheet inside a white box aligned to its bottom-start
 * corner. The previews pass different props: the full preview event list, or a one-item list
 * holding only its first event. Each preview makes its own pager state and its own modal sheet
 * state that starts Hidden, and gives an empty dismiss handler.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkEditPriceBottomSheetProps
import kotlinx.collections.immutable.persistentListOf

/**
 * A null content description means accessibility services do not announce this icon.
 */
internal val bulkTicketSaleListingEditPriceBottomSheetComposablesItem: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_chevron_right_24dp),
        contentDescription = null,
    )
}

/**
 * Uses the same drawable and null description as the lambda above, but is a separate value.
 */
internal val bulkTicketSaleListingEditPriceBottomSheetLambda3Item: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_chevron_right_24dp),
        contentDescription = null,
    )
}

// Preview of the price sheet with all preview events
internal val bulkTicketSaleListingEditPriceBottomSheetLambda4Item: @Composable () -> Unit = {
    Box(
        modifier = Modifier.background(Color.White, RectangleShape),
        contentAlignment = Alignment.BottomStart,
    ) {
        // Loaded wraps the whole eventsProps list, so the pager has one entry per preview event.
        BulkTicketSaleListingEditPriceBottomSheetComposables.PriceBottomSheet(
            props = BulkEditPriceBottomSheetProps.Loaded(previewProps.eventsProps),
            pagerState = rememberPagerState(),
            onDismiss = {},
            sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden),
        )
    }
}

// Preview of the price sheet with a single preview event
internal val bulkTicketSaleListingEditPriceBottomSheetLambda5Item: @Composable () -> Unit = {
    Box(
        modifier = Modifier.background(Color.White, RectangleShape),
        contentAlignment = Alignment.BottomStart,
    ) {
        // first() throws NoSuchElementException if previewProps.eventsProps is empty, so this
        // preview needs at least one event.
        BulkTicketSaleListingEditPriceBottomSheetComposables.PriceBottomSheet(
            props = BulkEditPriceBottomSheetProps.Loaded(persistentListOf(previewProps.eventsProps.first())),
            pagerState = rememberPagerState(),
            onDismiss = {},
            sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden),
        )
    }
}
