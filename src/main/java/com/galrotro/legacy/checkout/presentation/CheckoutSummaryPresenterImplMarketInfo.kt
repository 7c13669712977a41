/*
 * Builds a MarketInfo by combining the presenter's initial listing market names with the
 * response's primary-market flag. A missing market gives a null name, and missing purchase or
 * market details count as not primary.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseApiResponse

private class CheckoutSummaryPresenterImplMarketInfo(
  private val presenter: CheckoutSummaryPresenterImpl
) : Function1<PurchaseApiResponse, MarketInfo> {

  override fun invoke(response: PurchaseApiResponse): MarketInfo {
    // Seller name falls back to the market's display name
    return MarketInfo(
      presenter.initialData.legacyListing.market?.prettySellerName
        ?: presenter.initialData.legacyListing.market?.displayName,
      response.purchase?.marketDetails?.isPrimary ?: false
    )
  }
}
