/*
 * Turns a pair of device ids into the full purchase request for a summary fetch. The listing,
 * event and previous summary response come from the presenter, and every current selection comes
 * from its checkout interactor.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseContact
import com.galrotro.legacy.checkout.presentation.purchase.PurchaseRequestParams
import com.galrotro.legacy.checkout.presentation.util.CheckoutUtil

internal class SummaryRequestParams(private val presenter: CheckoutSummaryPresenterImpl) : (Pair<String, String>) -> PurchaseRequestParams {
  override fun invoke(p1: Pair<String, String>): PurchaseRequestParams {
    // The first element becomes the device token and the second the Android device id.
    val (deviceToken, androidDeviceId) = p1

    // A payment method is passed only when the selected checkout method is a Card; any other
    // value, or null, passes null.
    val selectedPaymentMethod = (presenter.checkoutInteractor.selectedCheckoutMethod.value as? SelectedCheckoutMethod.Card)?.paymentMethod
    val checkoutDataMemoryStore = presenter.checkoutDataMemoryStore

    // Arguments are positional, so their order must match the utility's parameters; the last one
    // is always null.
    return CheckoutUtil.purchaseRequestParams(
      presenter.initialData.legacyListing,
      presenter.checkoutInteractor.selectedQuantity,
      presenter.checkoutInteractor.purchaseProduct.selectedSeat,
      presenter.initialData.event,
      selectedPaymentMethod,
      presenter.summaryResponse,
      presenter.checkoutInteractor.selectedPurchasePaymentType,
      PurchaseContact(checkoutDataMemoryStore.email, checkoutDataMemoryStore.phone),
      presenter.checkoutInteractor.selectedDeliveryMethod,
      presenter.checkoutInteractor.selectedShippingAddress,
      presenter.checkoutInteractor.purchaseProduct,
      presenter.checkoutInteractor.selectedPromoCodeId,
      presenter.checkoutInteractor.acknowledgements,
      presenter.checkoutInteractor.priceTypes.value?.priceTypes,
      presenter.checkoutInteractor.sgoCouponCode,
      deviceToken,
      androidDeviceId,
      presenter.checkoutInteractor.taxTransactionCode,
      null
    )
  }
}
