/*
 * Draws the seller notes line item from its props when invoked inside an animated-visibility
 * scope.
 */
package com.galrotro.listingdetail.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.galrotro.listingdetail.presentation.props.ListingDetailSellerNotesProps

public class ListingDetailSellerNotesItem(
  private val input: ListingDetailSellerNotesProps,
) {
  @Composable
  public operator fun AnimatedVisibilityScope.invoke() {
    // Only the Displayed variant produces UI; any other variant leaves this slot empty.
    if (input is ListingDetailSellerNotesProps.Displayed) {
      ListingDetailSellerNotesComposables.SellerNotesLineItem(
        input,
      )
    }
  }
}
