/*
 * Builds the content of an animated visibility block for the owner section. input is typed Any?,
 * so the branch is picked by an is check, and any other value, null included, renders nothing.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.listingdetail.presentation.props.ListingDetailOwnerViewProps
import com.galrotro.listingdetail.presentation.props.ListingDetailProps

/**
 * Shows the owner line item only when [input] says the user owns the listing.
 */
internal fun UserOwnsListingSection(
  input: Any?,
  props: ListingDetailProps.Initialized,
): @Composable AnimatedVisibilityScope.() -> Unit = {
  when (input) {
    is ListingDetailOwnerViewProps.UserOwnsListing -> {
      // input only gates the section; the line item itself reads listingOwnerViewProps from props.
      Column {
        DesignSystemSpacer(Spacing.Vertical.Small)
        ListingDetailListingOwnerComposables.ListingOwnerLineItem(props.listingOwnerViewProps)
        // A small spacer above and a padded divider below frame the line item.
        DesignSystemDivider(Modifier.padding(top = 8.dp))
      }
    }
    else -> {}
  }
}
