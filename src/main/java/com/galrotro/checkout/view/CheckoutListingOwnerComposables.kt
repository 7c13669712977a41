/*
 * Renders the listing-owner line item as a top-start aligned column holding an animated section
 * that is shown only for the UserOwnsListing case of ListingOwnerViewProps.
 */
package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.galrotro.checkout.presentation.props.ListingOwnerViewProps

object CheckoutListingOwnerComposables {
  @Composable
  internal fun ListingOwnerLineItem(
    props: ListingOwnerViewProps
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // Any other props case hides the section, and a change of case between recompositions
      // animates it in or out.
      AnimatedVisibility(
        visible = props is ListingOwnerViewProps.UserOwnsListing,
        content = {
        }
      )
    }
  }
}
