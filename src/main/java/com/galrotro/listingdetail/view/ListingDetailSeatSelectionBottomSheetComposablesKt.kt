/*
 * Builds an IDE preview of the seat selection bottom sheet from fixed SeatSelection props whose
 * callbacks do nothing.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.listingdetail.presentation.props.ListingDetailBottomSheetProps
import com.galrotro.listingdetail.view.compose.ListingDetailSeatSelectionBottomSheetComposables
import kotlinx.collections.immutable.persistentListOf

@Preview
@Suppress("ktlint:standard:function-naming")
@Composable
fun PreviewSeatSelectBottomSheet() {
    SgPreview {
        // The sample data agrees with itself: selectedQuantity is 2, which matches the two seats
        // in selectedSeatSelection, and that selection equals the first of the two available seat
        // groups.
        ListingDetailSeatSelectionBottomSheetComposables.SeatSelectionBottomSheet(
            selection = ListingDetailBottomSheetProps.SeatSelection(
                closeAction = {},
                selectedQuantity = 2,
                selectedSeatSelection = persistentListOf("201", "202"),
                availableSeatSelections = persistentListOf(
                    persistentListOf(
                        "201",
                        "202"
                    ),
                    persistentListOf("203", "204")
                ),
                onSeatsSelected = {}
            )
        )
    }
}
