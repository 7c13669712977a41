/*
 * Renders the package description section with a divider beneath it, but only when given the
 * WithDescription props case; any other value, including null, composes nothing.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.listingdetail.presentation.props.ListingDetailPackageProps

@Composable
internal fun AnimatedVisibilityScope.PackageDescriptionSlot(input: Any?) {
    // The is check smart-casts input, so the line item receives the typed props without an
    // explicit cast.
    if (input is ListingDetailPackageProps.WithDescription) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ListingDetailPackageViewComposables.PackageViewLineItem(input)
            DesignSystemDivider()
        }
    }
}
