/*
 * Holds a composable lambda that renders the Quantity composable with preferencesPreviewProps,
 * dark mode on, a locally remembered NavController and a no-op close callback.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal val preferencesLambda5: @Composable () -> Unit = {
    BulkTicketSaleListingPreferencesComposables.Quantity(
        preferencesProps =
        preferencesPreviewProps,
        navController = rememberNavController(),
        isDarkMode = true,
        closeCallback = {}
    )
}
