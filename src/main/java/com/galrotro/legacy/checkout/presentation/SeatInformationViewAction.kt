package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseProduct

internal class SeatInformationViewAction(private val pair: Pair<*, *>) : (CheckoutSummaryUIView) -> Unit {
  override fun invoke(p1: CheckoutSummaryUIView) {
    // The pair's first must be a SeatOption and its second a list of CheckoutSeatInfo.
    p1.setSeatInformation(pair.first as PurchaseProduct.SeatOption, pair.second as List<String>);
  }
}
