package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.galrotro.listingdetail.presentation.props.ListingDetailAdaProps

/**
 * Draws an accessibility line item with the fixed text "Seat 1 is Aisle Transfer". Only the
 * composer is passed in.
 */
internal object CheckoutAccessibilityLineItemContent : Function2<Composer, Int, Unit> {
  override fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // Skips only when the bits under 0b1011 equal exactly 0b0010 and the composer allows skipping.
    // Otherwise the item is drawn.
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
            2143661854,
            changed,
            -1,
            "com.galrotro.legacy.checkout.view.compose.ComposableSingletons\$CheckoutAccessibilityComposablesKt.lambda-1.<anonymous> (CheckoutAccessibilityComposables.kt:25)",
        )
      }
      CheckoutAccessibilityComposables.AdaViewLineItem(
          adaProps = ListingDetailAdaProps.Displayed("Seat 1 is Aisle Transfer"),
          composer = composer,
          changed = 56,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
