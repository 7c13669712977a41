package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseProduct

internal class SeatInformationViewAction(private val pair: Pair<*, *>) : (CheckoutSummaryUIView) -> Unit {
  override fun invoke(p1: CheckoutSummaryUIView) {
    // The pair's first is the selected SeatOption (or null) and its second the list of options.
    p1.setSeatInformation(pair.first as PurchaseProduct.SeatOption?, pair.second as List<PurchaseProduct.SeatOption>);
  }
}
