/*
 * Turns the device identifier pair into the params for a purchase summary request. It combines
 * that pair with the listing and event from the presenter's initial data, the current checkout
 * selections from the interactor, contact details from the memory store, and the previous summary
 * response.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.android.checkout.CheckoutUtil
import com.galrotro.android.checkout.PurchaseRequestParams
import com.galrotro.api.model.checkout.PurchaseContact
import io.reactivex.functions.Function
import kotlin.Pair

internal class SummaryParamsMapper(
    private val owner: CheckoutSummaryPresenterImpl
) : Function<Pair<Any?, Any?>, PurchaseRequestParams> {

    /**
     * The pair is typed Any?, but both halves are cast to String: first is the advertising ID and
     * second the Android ID. A null or non-String value throws here, and that surfaces as an error
     * of the summary stream.
     */
    override fun apply(advertisingIdAndAndroidId: Pair<Any?, Any?>): PurchaseRequestParams {
        // Interactor fields are read when apply runs, so the request reflects selections as they
        // stand when the identifiers arrive; the price type is null when priceTypes holds no
        // value.
        return CheckoutUtil.purchaseRequestParams(
            listing = owner.initialData.listing,
            selectedQuantity = owner.checkoutInteractor.selectedQuantity,
            selectedSeat = owner.checkoutInteractor.selectedSeat,
            event = owner.initialData.event,
            selectedPaymentMethod = owner.checkoutInteractor.selectedPaymentMethodOrNull,
            summaryResponse = owner.summaryResponse,
            selectedPurchasePaymentType = owner.checkoutInteractor.selectedPurchasePaymentType,
            contact = PurchaseContact(
                email = owner.checkoutDataMemoryStore.email,
                phone = owner.checkoutDataMemoryStore.phone,
            ),
            selectedDeliveryMethod = owner.checkoutInteractor.selectedDeliveryMethod,
            selectedShippingAddress = owner.checkoutInteractor.selectedShippingAddress,
            purchaseProduct = owner.checkoutInteractor.purchaseProduct,
            selectedPromoCode = owner.checkoutInteractor.selectedPromoCodeId,
            acknowledgements = owner.checkoutInteractor.acknowledgements,
            selectedPriceType = owner.checkoutInteractor.priceTypes.value?.priceTypes,
            sgoCouponCode = owner.checkoutInteractor.sgoCouponCode,
            gpsAdvertisingId = advertisingIdAndAndroidId.first as String,
            androidId = advertisingIdAndAndroidId.second as String,
        )
    }
}
