/*
 * Captures the inputs of the PreferencesNavigation composable, with props already narrowed to the
 * Loaded state, and passes them through when invoked.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkPreferencesProps

internal class BulkTicketSaleListingPreferencesComposablesPreferencesNavigation2(
    private val modifier: Modifier,
    private val props: BulkPreferencesProps.Loaded,
    private val preferencesNavController: NavHostController,
    private val isModal: Boolean,
    private val closeAction: () -> Unit,
) {
    /**
     * Must run inside a composition; the captured values are forwarded in declaration order and
     * are fixed once the instance is constructed.
     */
    @Composable
    @Suppress("UNUSED")
    operator fun invoke() = BulkTicketSaleListingPreferencesComposables.PreferencesNavigation(
        modifier, props, preferencesNavController, isModal, closeAction
    )
}
