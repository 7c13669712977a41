package com.galrotro.legacy.checkout.presentation

internal class ErrorsViewAction(private val list: List<*>) : (CheckoutSummaryUIView) -> Unit {
  override fun invoke(p1: CheckoutSummaryUIView) {
    // The list is handed to the view as it is, with no cast.
    p1.setErrors(list)
  }
}
