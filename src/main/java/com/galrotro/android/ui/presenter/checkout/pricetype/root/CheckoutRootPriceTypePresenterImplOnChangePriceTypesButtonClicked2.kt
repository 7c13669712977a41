/*
 * Tracks a price-types section-select analytics event, tagged with the presenter's latest click
 * id, and then opens the price-types bottom sheet for the given view and list.
 */
package com.galrotro.android.ui.presenter.checkout.pricetype.root

import com.galrotro.android.checkout.pricetype.CheckoutPriceTypeAnalyticsImpl
import com.galrotro.android.ui.view.checkout.pricetype.root.CheckoutRootPriceTypeUIView
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.java.tracker.TsmCheckoutSectionSelect
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection

internal class CheckoutRootPriceTypePresenterImplOnChangePriceTypesButtonClicked2(
        private val presenter: CheckoutRootPriceTypePresenterImpl) :
        Function2<Any, Any, Unit> {
  override fun invoke(
    objectValue: Any,
    listValue: Any,
  ): Unit {
    val view = objectValue as CheckoutRootPriceTypeUIView
    @Suppress("UNCHECKED_CAST")
    val priceTypes = listValue as List<PurchaseProduct.PriceType>
    // The cast fails unless the presenter was built with CheckoutPriceTypeAnalyticsImpl.
    val analytics = presenter.analytics as CheckoutPriceTypeAnalyticsImpl
    val select = TsmCheckoutSectionSelect(TsmEnumCheckoutSectionFormSection.PRICE_TYPES)
    // attach the current click id to the event when one is known
    val clickId = analytics.clickId
    if (clickId != null) {
      select.click_id = clickId
    }
    analytics.analytics.track(select)
    // False marks a sheet the user opened, unlike the presenter's automatic opening after a
    // price-list change, which passes true.
    view.openPriceTypesBottomSheet(priceTypes, false)
  }
}
