/*
 * Shows a listing's package description in an expandable text section under a fixed header string,
 * padded above and below by the theme's standard content spacing.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.listingdetail.presentation.props.ListingDetailPackageProps

object ListingDetailPackageViewComposables {

    @Composable
    fun PackageViewLineItem(
        description: ListingDetailPackageProps.WithDescription
    ) {
        // The theme spacing reaches the section through the modifier passed to it, adding space
        // above and below without changing its width.
        val vSpace = DesignSystemTheme.dimensions.contentVerticalSpacingStandard
        val modifier = Modifier.padding(
            vertical = vSpace
        )
        val title = stringResource(id = R.string.listing_detail_package_header)
        val body = description.packageDescription

        ListingDetailExpandableTextSectionComposables.ListingDetailExpandableTextSection(
            modifier = modifier,
            title = title,
            text = body
        )
    }
}
