/*
 * Holds a composable lambda that renders PreferencesNavigation with preferencesPreviewProps, dark
 * mode on, its own remembered NavController and a close callback that does nothing.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal val preferencesLambda4: @Composable () -> Unit = {
    BulkTicketSaleListingPreferencesComposables.PreferencesNavigation(
        preferencesProps =
        preferencesPreviewProps,
        navController = rememberNavController(),
        isDarkMode = true,
        closeCallback = {}
    )
}
