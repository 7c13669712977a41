/*
 * Compose previews of the packages bottom sheet list, each wrapped in SgPreview and given the same
 * two fixed ListSelectViewState options with a no-op selection callback. The two previews differ
 * only in the second option's selected flag, so the unselected and selected row looks can be
 * compared.
 */
@file:JvmName("PackagesBottomSheetComposablesKt")

package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Both options are unselected here, showing the sheet with nothing picked.
 */
@Composable
private fun PackagesBottomSheetContentNoneSelected() {
    SgPreview {
        PackagesBottomSheetDataList(
            listSelectViewStates = listOf(
                ListSelectViewState(
                    id = 1,
                    filterId = "1",
                    name = "All tickets",
                    selected = false,
                    prompt = null,
                    analyticsId = "default",
                ),
                ListSelectViewState(
                    id = 2,
                    filterId = "2",
                    name = "View only",
                    selected = false,
                    prompt = null,
                    analyticsId = "view_only",
                ),
            ),
            onItemSelected = {},
        )
    }
}

/**
 * Only the second option is marked selected, putting a selected row next to an unselected one.
 */
@Composable
private fun PackagesBottomSheetContentSomeSelected() {
    SgPreview {
        PackagesBottomSheetDataList(
            listSelectViewStates = listOf(
                ListSelectViewState(
                    id = 1,
                    filterId = "1",
                    name = "All tickets",
                    selected = false,
                    prompt = null,
                    analyticsId = "default",
                ),
                ListSelectViewState(
                    id = 2,
                    filterId = "2",
                    name = "View only",
                    selected = true,
                    prompt = null,
                    analyticsId = "view_only",
                ),
            ),
            onItemSelected = {},
        )
    }
}
