/*
 * Draws the seat info line item from its props when invoked inside an animated-visibility scope.
 */
package com.galrotro.listingdetail.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatInfoProps

public class ListingDetailSeatInfoItem(
  private val input: ListingDetailSeatInfoProps,
) {
  @Composable
  public operator fun AnimatedVisibilityScope.invoke() {
    // The smart cast passes the Displayed props on as that type; other variants draw nothing.
    if (input is ListingDetailSeatInfoProps.Displayed) {
      ListingDetailSeatInfoComposables.SeatInfoLineItem(
        input,
      )
    }
  }
}
