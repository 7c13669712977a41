/*
 * Holds the payout screen's arguments and forwards them unchanged to Payout on the composables
 * instance each time it is invoked as a composable. The class is private to this file, so only
 * code here can construct it.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkPreferencesProps

private class PayoutRestart(
    private val composables: BulkTicketSaleListingPreferencesComposables,
    private val modifier: Modifier,
    private val props: BulkPreferencesProps.Loaded,
    private val navController: NavHostController,
    private val isModal: Boolean,
    private val closeAction: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = composables.Payout(
        modifier = modifier,
        props = props,
        navController = navController,
        isModal = isModal,
        closeAction = closeAction,
    )
}
