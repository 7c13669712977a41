/*
 * Stores a clickable row's label, value, value colour and chevron flag. It forwards them to
 * PreferenceRow on the composables instance whenever invoked as a composable, passing label as the
 * title parameter and the colour as a design-system typography colour.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable

import com.galrotro.android.design.abi.theme.DesignSystemTypography

/** [BulkTicketSaleListingPreferencesComposables.PreferenceRow] shim. */
private class PreferenceRowRestart(
    private val composables: BulkTicketSaleListingPreferencesComposables,
    private val onClick: () -> Unit,
    private val label: String,
    private val value: String,
    private val valueColor: DesignSystemTypography.Color,
    private val showChevron: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = composables.PreferenceRow(
        onClick = onClick,
        title = label,
        value = value,
        valueColor = valueColor,
        showChevron = showChevron,
    )
}
