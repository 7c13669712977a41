/*
 * Composes the package line item followed by a divider inside an AnimatedVisibilityScope receiver,
 * but only for the WithDescription variant.
 */
package com.galrotro.listingdetail.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.listingdetail.presentation.props.ListingDetailPackageProps

internal class PackageViewContent(
    private val props: ListingDetailPackageProps,
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        if (props is ListingDetailPackageProps.WithDescription) {
            // The Column stacks the item above the divider, so the divider shows only when the
            // item does.
            Column {
                ListingDetailPackageViewComposables.PackageViewLineItem(props)
                DesignSystemDivider()
            }
        }
    }
}
