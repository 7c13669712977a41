/*
 * Renders the seat features section followed by a divider when given Displayed props, passing the
 * gallery callback through unchanged; any other input, null included, leaves the slot empty.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatFeaturesProps
import com.galrotro.domain.common.model.listings.SeatFeature

@Composable
internal fun AnimatedVisibilityScope.SeatFeaturesSlot(input: Any?, onNavigateToAssetGallery: (SeatFeature) -> Unit) {
    if (input is ListingDetailSeatFeaturesProps.Displayed) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ListingDetailSeatFeatureComposables.SeatFeaturesSection(input, onNavigateToAssetGallery)
            DesignSystemDivider()
        }
    }
}
