/*
 * Defines one composable lambda that shows an expandable text section. Its title and body come
 * from the seller-info-mask string resources.
 */
package com.galrotro.listingdetail.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.galrotro.listingdetail.R

/**
 * The AnimatedVisibilityScope receiver lets this content go where animated-visibility content is
 * expected. The body itself never uses the scope.
 */
@Suppress("ktlint:standard:property-naming")
val listingOwnerLambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
    ListingDetailExpandableTextSectionComposables.ListingDetailExpandableTextSection(
        title = androidx.compose.ui.res.stringResource(R.string.pdp_seller_info_mask),
        body = androidx.compose.ui.res.stringResource(R.string.pdp_seller_info_mask_message),
    )
}
