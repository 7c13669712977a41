/*
 * Composes the seat-features section followed by a divider inside an AnimatedVisibilityScope
 * receiver, but only for the Displayed variant.
 */
package com.galrotro.listingdetail.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatFeaturesProps

internal class SeatFeaturesContent(
    private val props: ListingDetailSeatFeaturesProps,
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        if (props is ListingDetailSeatFeaturesProps.Displayed) {
            // The Column keeps the divider paired with the section, so any other variant draws
            // neither the section nor the divider.
            Column {
                ListingDetailSeatFeatureComposables.SeatFeaturesSection(props)
                DesignSystemDivider()
            }
        }
    }
}
