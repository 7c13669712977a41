/*
 * Keeps a header's title, close flag and two actions, and calls PreferenceHeader with them on each
 * composable invocation. allowClose drives showAction, closeAction becomes onAction, and
 * onUserNavigatedBack becomes onBack.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable

/** [BulkTicketSaleListingPreferencesComposables.PreferenceHeader] shim. */
private class PreferenceHeaderRestart(
    private val composables: BulkTicketSaleListingPreferencesComposables,
    private val title: String,
    private val allowClose: Boolean,
    private val closeAction: () -> Unit,
    private val onUserNavigatedBack: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = composables.PreferenceHeader(
        title = title,
        showAction = allowClose,
        onAction = closeAction,
        onBack = onUserNavigatedBack,
    )
}
