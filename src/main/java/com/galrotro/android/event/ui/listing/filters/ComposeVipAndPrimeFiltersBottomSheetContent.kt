/*
 * Composable wrapper, called like a function, that renders the sheet's
 * VipAndPrimeFilterBottomSheet with the props given at construction.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.runtime.Composable

internal class ComposeVipAndPrimeFiltersBottomSheetContent(
    private val sheet: ComposeVipAndPrimeFiltersBottomSheet,
    private val props: ComposeVipAndPrimeFiltersBottomSheet.Props,
) {

    @Composable
    operator fun invoke() {
        sheet.VipAndPrimeFilterBottomSheet(props = props)
    }
}
