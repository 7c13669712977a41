/*
 * Captures the header's inputs and passes them into Header on the composables instance whenever
 * invoked as a composable.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkPreferencesProps

internal class HeaderRestart(
    private val composables: BulkTicketSaleListingPreferencesComposables,
    private val modifier: Modifier,
    private val props: BulkPreferencesProps.Loaded,
    private val allowClose: Boolean,
    private val closeAction: () -> Unit,
) : @Composable () -> Unit {
    /**
     * The parameter names differ from the fields: props goes in as loaded, allowClose as showClose
     * and closeAction as onClose.
     */
    @Composable
    override fun invoke() = composables.Header(
        modifier = modifier,
        loaded = props,
        showClose = allowClose,
        onClose = closeAction,
    )
}
