package com.galrotro.legacy.checkout.presentation

import com.galrotro.domain.common.model.error.ApiError

internal class ErrorsViewAction(private val list: List<*>) : (CheckoutSummaryUIView) -> Unit {
  override fun invoke(p1: CheckoutSummaryUIView) {
    // Only the List type is checked, so elements are assumed to be API errors.
    p1.setErrors(list.filterIsInstance<ApiError>())
  }
}
