/*
 * Holds one composable lambda as a top-level value, so it can be passed wherever a composable with
 * no arguments is expected.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.galrotro.listingdetail.presentation.props.ListingDetailPackageProps

/**
 * Preview content: a VIP package line item with a long description on a white background.
 */
@Suppress("ktlint")
val ListingDetailPackageViewLambda1: @Composable () -> Unit = {
    Box(
        modifier = Modifier.background(Color.White, RectangleShape),
    ) {
        // Uses the Vip branch of WithDescription. The description is long enough to wrap across
        // several lines, which shows how the line item lays out wrapped text.
        ListingDetailPackageViewComposables.PackageViewLineItem(
            ListingDetailPackageProps.WithDescription.Vip(
                "This is a package description. It can be very long and span across multiple lines and have a 'read more' button. Especially if the text is very long, then it might be required!",
            ),
        )
    }
}
