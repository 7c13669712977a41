/*
 * Keeps every argument that QuantityPill needs and, when invoked as a composable, passes them on
 * unchanged and in the same order; methodArg is the callback that receives a Long quantity.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable

class QuantityPillContentLambda(
    val filters: ComposeListingFilters,
    val quantity: Long,
    val text: String,
    val contentDescription: String,
    val selected: Boolean,
    val methodArg: (Long) -> Unit,
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        filters.QuantityPill(
            quantity,
            text,
            contentDescription,
            selected,
            methodArg,
        )
    }
}
