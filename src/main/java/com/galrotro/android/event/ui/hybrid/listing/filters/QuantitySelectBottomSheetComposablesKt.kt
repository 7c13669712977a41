/*
 * Compose preview of the quantity select sheet content, built from a ten-entry list with a no-op
 * selection callback.
 */
@file:JvmName("QuantitySelectBottomSheetComposablesKt")

package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
private fun SheetContentPreview() {
    SgPreview {
        QuantitySelectSheetContentComponent(
            sheetState = ListSelectSheetViewState(
                sheetTitle = "Quantity",
                tileTitle = "Quantity:",
                values = List(10) {
                    // The index gives ids 0 to 9 and labels one higher, so entry 0 reads 1 and
                    // entry 9 reads 10; only entry 0 is selected.
                    ListSelectViewState(
                        id = it,
                        filterId = it.toString(),
                        name = "${it + 1}",
                        selected = it == 0,
                        prompt = null,
                        analyticsId = "",
                    )
                },
            ),
            onItemSelected = {},
        )
    }
}
