/*
 * Shows a listing's accessibility description as an expandable text section under a fixed
 * "accessible" title from string resources.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.ListingDetailAdaProps

object ListingDetailAccessibilityComposables {
    @Composable
    fun AdaViewLineItem(props: ListingDetailAdaProps.Displayed) {
        ListingDetailExpandableTextSectionComposables.ListingDetailExpandableTextSection(
            title = stringResource(R.string.listing_detail_accessible),
            body = props.description
        )
    }
}
