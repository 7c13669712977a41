/*
 * No-argument action that shows the price input dialog by setting the shared visibility flag to
 * true; it never sets the flag to false.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.runtime.MutableState

internal class ShowPriceInputDialogAction(
    private val priceInputDialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        priceInputDialogVisible.value = true
    }
}
