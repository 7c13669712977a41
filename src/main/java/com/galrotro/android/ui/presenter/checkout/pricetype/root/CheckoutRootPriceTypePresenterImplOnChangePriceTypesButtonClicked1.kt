/*
 * Extracts the price-type list from a ShowPriceTypeRow view state, as an untyped RxJava mapping
 * function.
 */
package com.galrotro.android.ui.presenter.checkout.pricetype.root

import com.galrotro.android.ui.view.checkout.pricetype.root.CheckoutRootPriceTypeUIView
import io.reactivex.functions.Function

internal object CheckoutRootPriceTypePresenterImplOnChangePriceTypesButtonClicked1 : Function<Any, Any> {
  /**
   * Any other state, such as HidePriceTypeRow, throws ClassCastException here.
   */
  override fun apply(objectValue: Any) = (objectValue as CheckoutRootPriceTypeUIView.ViewState.ShowPriceTypeRow).priceTypes
}
