/*
 * Compose previews of the sort method sheet button, each rendering the same enabled price sort
 * tile with clearButtonVisible off and no-op click and clear handlers. The two previews differ
 * only in the selected flag.
 */
@file:JvmName("SortMethodBottomSheetComposablesKt")

package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Tile with selected off.
 */
@Composable
private fun SortMethodBottomSheetButtonNotSelected() {
    SgPreview {
        SortMethodBottomSheetButton(
            item = TileViewState(
                tileId = 2,
                title = "Sort",
                value = "Price (lowest)",
                minimumWidth = null,
                enabled = true,
                selected = false,
                hasDependency = false,
                clearButtonVisible = false,
                clearContentDescription = "Clear Filter",
            ),
            onClick = {},
            onClear = {},
        )
    }
}

/**
 * Same tile with selected on, to compare against the preview above.
 */
@Composable
private fun SortMethodBottomSheetButtonSelected() {
    SgPreview {
        SortMethodBottomSheetButton(
            item = TileViewState(
                tileId = 2,
                title = "Sort",
                value = "Price (lowest)",
                minimumWidth = null,
                enabled = true,
                selected = true,
                hasDependency = false,
                clearButtonVisible = false,
                clearContentDescription = "Clear Filter",
            ),
            onClick = {},
            onClear = {},
        )
    }
}
