/*
 * Holds a composable lambda that renders the Seats composable with preferencesPreviewProps, dark
 * mode on, a locally remembered NavController and an empty close callback.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal val preferencesLambda6: @Composable () -> Unit = {
    BulkTicketSaleListingPreferencesComposables.Seats(
        preferencesProps = preferencesPreviewProps,
        navController = rememberNavController(),
        isDarkMode = true,
        closeCallback = {}
    )
}
