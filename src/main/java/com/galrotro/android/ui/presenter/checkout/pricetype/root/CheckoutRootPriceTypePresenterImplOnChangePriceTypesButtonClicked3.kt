/*
 * Error callback that takes the view and a Throwable; both are only cast, so an argument of any
 * other type throws ClassCastException.
 */
package com.galrotro.android.ui.presenter.checkout.pricetype.root

import com.galrotro.android.ui.view.checkout.pricetype.root.CheckoutRootPriceTypeUIView

internal object CheckoutRootPriceTypePresenterImplOnChangePriceTypesButtonClicked3 : Function2<Any, Any, Unit> {
  override fun invoke(
    objectValue: Any,
    throwable: Any,
  ): Unit {
    objectValue as CheckoutRootPriceTypeUIView
    throwable as Throwable
    // no-op
  }
}
