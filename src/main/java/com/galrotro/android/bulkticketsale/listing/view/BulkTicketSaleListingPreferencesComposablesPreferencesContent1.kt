/*
 * Holds a modifier, preferences props, the preferences navigation controller, a modal flag and a
 * close callback, then renders PreferencesContent with them when invoked.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkPreferencesProps

internal class BulkTicketSaleListingPreferencesComposablesPreferencesContent1(
    private val modifier: Modifier,
    private val props: BulkPreferencesProps,
    private val preferencesNavController: NavHostController,
    private val isModal: Boolean,
    private val closeAction: () -> Unit,
) {
    /**
     * Callable only inside a composition; every call passes the same captured values, so changing
     * any of them needs a new instance.
     */
    @Composable
    @Suppress("UNUSED")
    operator fun invoke() = BulkTicketSaleListingPreferencesComposables.PreferencesContent(
        modifier, props, preferencesNavController, isModal, closeAction
    )
}
