/*
 * Holds the arguments for composables.AppBar so that call can be kept as an object and run again;
 * invoke passes modifier and callback through unchanged.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.Unit

private class AppBarUpdateLambda(private val composables: BulkTicketSaleListingSummaryComposables, private val modifier: Modifier, private val onUserNavigatedBack: () -> Unit) {
    @Composable
    operator fun invoke() {
        composables.AppBar(modifier, onUserNavigatedBack)
    }
}
