package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composable

import com.galrotro.listingdetail.presentation.props.ListingDetailAdaProps

/**
 * Draws an accessibility line item with the fixed text "Seat 1 is Aisle Transfer".
 */
internal val CheckoutAccessibilityLineItemContent: @Composable () -> Unit = {
  CheckoutAccessibilityComposables.AdaViewLineItem(
      props = ListingDetailAdaProps.Displayed("Seat 1 is Aisle Transfer"),
  )
}
