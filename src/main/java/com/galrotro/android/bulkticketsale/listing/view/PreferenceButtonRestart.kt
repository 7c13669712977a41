/*
 * Keeps a button's click action and its texts. When invoked as a composable, it passes them to
 * PreferenceButton on the composables instance, and both optional texts are forwarded even when
 * null.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable

/** [BulkTicketSaleListingPreferencesComposables.PreferenceButton] shim. */
private class PreferenceButtonRestart(
    private val composables: BulkTicketSaleListingPreferencesComposables,
    private val onClick: () -> Unit,
    private val title: String,
    private val annotationText: String?,
    private val subtitle: String?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = composables.PreferenceButton(
        onClick = onClick,
        title = title,
        subtitle = annotationText,
        value = subtitle,
    )
}
