package com.galrotro.listingdetail.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.galrotro.listingdetail.presentation.props.ListingDetailBottomSheetProps
import kotlinx.collections.immutable.persistentListOf

/**
 * Solid white rectangular backdrop gives the sheet content an opaque surface in preview, with
 * items placed from the top-left corner.
 */
private val previewSeatSelectionBottomSheet: @Composable () -> Unit = {
    Box(
        modifier = Modifier.background(Color.White, shape = RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        // Sample data covers both flat items and nested packageItems; click handlers are empty so
        // nothing runs when tapped.
        ListingDetailSeatSelectionBottomSheetComposables.SeatSelectionBottomSheet(
            props = ListingDetailBottomSheetProps.SeatSelection(
                onClick = {},
                selectedIndex = 3,
                items = persistentListOf("1", "2"),
                packageItems = persistentListOf(
                    persistentListOf("1", "2"),
                    persistentListOf("3", "4"),
                ),
                onRadioClick = {},
            ),
        )
    }
}
