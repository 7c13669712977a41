/*
 * Captures the arguments of the PreferenceSection composable at construction and passes them to it
 * each time the instance is invoked.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class BulkTicketSaleListingPreferencesComposablesPreferenceSection2(
    private val modifier: Modifier,
    private val title: String,
    private val onUserNavigatedBack: () -> Unit,
    private val isModal: Boolean,
    private val closeAction: () -> Unit,
    private val content: @Composable() () -> Unit,
) {
    /**
     * Callable only from a composition; it renders PreferenceSection with the six stored values in
     * declaration order, content last.
     */
    @Composable
    @Suppress("UNUSED")
    operator fun invoke() = BulkTicketSaleListingPreferencesComposables.PreferenceSection(
        modifier, title, onUserNavigatedBack, isModal, closeAction, content
    )
}
