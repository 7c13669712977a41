/*
 * Renders the Ugc section with a divider below it when input is Displayed Ugc props, forwarding
 * the thumbnail callback to the section untouched; null or other values produce no UI.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.listingdetail.presentation.props.ListingDetailUgcProps
import com.galrotro.listingdetail.core.model.ThumbnailAsset

@Composable
internal fun AnimatedVisibilityScope.UgcSlot(input: Any?, onNavigateToAssetGallery: (ThumbnailAsset) -> Unit) {
    if (input is ListingDetailUgcProps.Displayed) {
        // Top arrangement and Start alignment stack the section and its divider from the top of
        // the column, aligned to the start edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ListingDetailUgcComposables.UgcSection(input, onNavigateToAssetGallery)
            DesignSystemDivider()
        }
    }
}
