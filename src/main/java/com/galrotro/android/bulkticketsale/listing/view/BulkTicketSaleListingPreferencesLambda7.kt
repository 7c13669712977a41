/*
 * Holds a composable lambda that renders the Splits composable in dark mode with
 * preferencesPreviewProps, placed inside a Box whose background is a white rectangle.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.compose.rememberNavController

internal val preferencesLambda7: @Composable () -> Unit = {
    Box(
        modifier = Modifier.background(
            color = Color.White,
            shape = RectangleShape,
        )
    ) {
        // Closing does nothing here, and the NavController comes from rememberNavController inside
        // this lambda, so it is created for this composition rather than passed in.
        BulkTicketSaleListingPreferencesComposables.Splits(
            preferencesProps = preferencesPreviewProps,
            navController = rememberNavController(),
            isDarkMode = true,
            closeCallback = {}
        )
    }
}
