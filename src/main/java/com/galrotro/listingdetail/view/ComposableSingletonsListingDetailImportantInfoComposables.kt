/*
 * Holds two composable lambdas with no parameters. The first only calls
 * ComposableSingletonsListingDetailImportantInfoComposables1. The second draws one delivery-info
 * row with fixed sample values on a white rectangle.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.galrotro.listingdetail.presentation.props.ListingDetailImportantInfoRowProps
import java.util.Date

@Suppress("ktlint")
val importantInfoLambda1: @Composable () -> Unit = {
    ComposableSingletonsListingDetailImportantInfoComposables1()
}

@Suppress("ktlint")
val importantInfoLambda2: @Composable () -> Unit = {
    Box(Modifier.background(Color.White, RectangleShape)) {
        // The arguments are positional, so they must stay in the order the DeliveryInfo
        // constructor declares. The last one is an empty callback. The Date constructor counts
        // years from 1900 and months from zero.
        ListingDetailImportantInfoComposables.ImportantInfoRow(
            ListingDetailImportantInfoRowProps.Displayed.DeliveryInfo(
                "https://via.placeholder.com/24",
                Date(130, 0, 1),
                "Primary Label",
                "The following text should be a date: {in_hand_date}",
                true,
                { },
            ),
        )
    }
}
