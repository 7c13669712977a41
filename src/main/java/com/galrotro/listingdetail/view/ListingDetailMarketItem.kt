/*
 * Draws the market info view from its props when invoked inside an animated-visibility scope.
 */
package com.galrotro.listingdetail.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.galrotro.listingdetail.presentation.props.ListingDetailMarketProps

internal class ListingDetailMarketItem(
  private val input: ListingDetailMarketProps,
) {
  @Composable
  public operator fun AnimatedVisibilityScope.invoke() {
    if (input is ListingDetailMarketProps.Displayed) {
      ListingDetailMarketInfoComposables.ListingDetailMarketInfoView(
        input,
      )
    }
  }
}
