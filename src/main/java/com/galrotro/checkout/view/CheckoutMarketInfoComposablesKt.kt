/*
 * Sample composables that render CheckoutMarketInfoView inside SgPreview, one for each combination
 * of isPrimary and eligibleForPromo, all with a fixed seller name; since isSgoEvent is true in
 * each, every one renders the section.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.checkout.presentation.props.MarketProps

/**
 * With isPrimary and eligibleForPromo both true, the favorite icon and the primary promotion title
 * show.
 */
@Composable
internal fun MarketInfoViewPrimary() {
  SgPreview {
    CheckoutMarketInfoComposables.CheckoutMarketInfoView(
      props = MarketProps.Displayed(
        sellerName = "Example Seller",
        isPrimary = true,
        eligibleForPromo = true,
        isSgoEvent = true
      )
    )
  }
}

/**
 * Primary without promo gives the favorite icon with the primary no-promotion title.
 */
@Composable
internal fun MarketInfoViewPrimaryNoPromoCode() {
  SgPreview {
    CheckoutMarketInfoComposables.CheckoutMarketInfoView(
      props = MarketProps.Displayed(
        sellerName = "Example Seller",
        isPrimary = true,
        eligibleForPromo = false,
        isSgoEvent = true
      )
    )
  }
}

/**
 * Resale with promo gives the seat-cushion icon with the resale promotion title.
 */
@Composable
internal fun MarketInfoViewSecondary() {
  SgPreview {
    CheckoutMarketInfoComposables.CheckoutMarketInfoView(
      props = MarketProps.Displayed(
        sellerName = "Example Seller",
        isPrimary = false,
        eligibleForPromo = true,
        isSgoEvent = true
      )
    )
  }
}

/**
 * Resale without promo gives the seat-cushion icon with the resale no-promotion title.
 */
@Composable
internal fun MarketInfoViewSecondaryNoPromoCode() {
  SgPreview {
    CheckoutMarketInfoComposables.CheckoutMarketInfoView(
      props = MarketProps.Displayed(
        sellerName = "Example Seller",
        isPrimary = false,
        eligibleForPromo = false,
        isSgoEvent = true
      )
    )
  }
}
