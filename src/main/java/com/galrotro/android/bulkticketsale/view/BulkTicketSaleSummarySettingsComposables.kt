/*
 * Shows one bulk ticket sale settings screen from the summary, chosen by the entry destination
 * passed in. SummarySettings picks the screen, and each Summary function gives it a full-height
 * modifier, a nav controller, the props and the finish callback. Only the quantity screen sits
 * inside its own NavHost. The split and payout screens get a freshly remembered nav controller
 * instead.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleSettingsDestination
import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps

object BulkTicketSaleSummarySettingsComposables {

    @Composable
    fun SummarySettings(
        props: BulkSettingsProps,
        entryDestination: BulkTicketSaleSettingsDestination,
        onFinish: () -> Unit,
    ) {
        // Any destination other than QuantitySelect, SplitSelect or PayoutSelect throws
        // IllegalStateException through error.
        when (entryDestination) {
            BulkTicketSaleSettingsDestination.QuantitySelect -> {
                SummaryQuantity(props, onFinish)
            }

            BulkTicketSaleSettingsDestination.SplitSelect -> {
                SummarySplits(props, onFinish)
            }

            BulkTicketSaleSettingsDestination.PayoutSelect -> {
                SummaryPayout(props, onFinish)
            }

            else -> error("Invalid entry destination for summary settings: $entryDestination")
        }
    }

    @Composable
    fun SummaryQuantity(props: BulkSettingsProps, onFinish: () -> Unit) {
        val modifier = Modifier.fillMaxHeight()
        val navController = rememberNavController()
        val destination = BulkTicketSaleSettingsDestination.QuantitySelect

        // The builder is remembered with props, navController and onFinish as keys. A new graph
        // lambda is made only when one of them changes, not on every recomposition.
        NavHost(
            navController = navController,
            startDestination = destination.name,
            builder = remember<NavGraphBuilder.() -> Unit>(props, navController, onFinish) {
                {
                    // The graph has one route, named after the enum constant, and startDestination
                    // uses the same name, so the two always match.
                    composable(destination.name) {
                        BulkTicketSaleSettingsComposables.Quantity(modifier, props, navController, onFinish)
                    }
                }
            },
        )
    }

    @Composable
    fun SummarySplits(props: BulkSettingsProps, onFinish: () -> Unit) {
        val modifier = Modifier.fillMaxHeight()
        // onFinish is the section's back callback; the section has no content of its own here.
        BulkTicketSaleSettingsComposables.Splits(modifier, props, rememberNavController(), onFinish)
    }

    @Composable
    fun SummaryPayout(props: BulkSettingsProps, onFinish: () -> Unit) {
        val modifier = Modifier.fillMaxHeight()
        // As in SummarySplits, the remembered controller is passed straight to the screen without
        // a NavHost.
        BulkTicketSaleSettingsComposables.Payout(modifier, props, rememberNavController(), onFinish)
    }
}
