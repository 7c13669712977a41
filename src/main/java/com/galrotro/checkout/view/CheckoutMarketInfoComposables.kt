/*
 * Picks an icon and a title text for a displayed market from its isPrimary, isSgoEvent and
 * eligibleForPromo flags, then shows them with the seller name in an expandable section.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.checkout.presentation.props.MarketProps

object CheckoutMarketInfoComposables {
  @Composable
  fun CheckoutMarketInfoView(
    props: MarketProps.Displayed
  ) {
    val iconRes =
      if (props.isPrimary) R.drawable.checkout_payment_favorite else R.drawable.checkout_payment_seat_cushion
    val sellerName = props.sellerName.orEmpty()

    // When isSgoEvent is false, the partner title is used whatever the other flags are; otherwise
    // isPrimary and eligibleForPromo choose one of four titles.
    val titleRes =
      if (props.isSgoEvent) {
        if (props.isPrimary) {
          if (props.eligibleForPromo) R.string.checkout_title_primary_ticket_promotion
          else R.string.checkout_title_primary_ticket_no_promotion
        } else {
          if (props.eligibleForPromo) R.string.checkout_title_resale_ticket_promotion
          else R.string.checkout_title_resale_ticket_no_promotion
        }
      } else {
        R.string.checkout_title_partner_ticket
      }

    val titleString = stringResource(titleRes)
    // A non-SGO market renders nothing when eligibleForPromo is true.
    if (props.isSgoEvent || !props.eligibleForPromo) {
      CheckoutExpandableTextSection(
        title = sellerName,
        body = titleString,
        iconResId = iconRes
      )
    }
  }
}
