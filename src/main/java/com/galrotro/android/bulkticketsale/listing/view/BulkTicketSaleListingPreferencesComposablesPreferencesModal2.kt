/*
 * Holds the preferences props and navigation controller and renders PreferencesModal with exactly
 * these two arguments when invoked from a composition.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkPreferencesProps

internal class BulkTicketSaleListingPreferencesComposablesPreferencesModal2(
    private val props: BulkPreferencesProps,
    private val preferencesNavController: NavHostController,
) {
    /**
     * Unlike the content and navigation wrappers here, no modifier, modal flag or close callback
     * is passed on.
     */
    @Composable
    @Suppress("UNUSED")
    operator fun invoke() = BulkTicketSaleListingPreferencesComposables.PreferencesModal(
        props, preferencesNavController
    )
}
