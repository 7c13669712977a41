/*
 * Builds the single purchase request for card checkout from the device IDs and the fragment's
 * current state. The payment method comes from the selected checkout method, the contact from
 * checkoutDataMemoryStore, and the shipping address from the interactor's selection. The result is
 * emitted as a one-item RxJava 2 Observable into the flatMapObservable of
 * PurchaseWithCreditCardListing.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.api.model.checkout.PurchaseContact
import com.galrotro.legacy.checkout.presentation.getPriceTypes
import com.galrotro.legacy.checkout.presentation.paymentMethod
import com.galrotro.legacy.checkout.presentation.purchase.PurchaseRequestParams
import com.galrotro.legacy.checkout.presentation.util.CheckoutUtil
import com.galrotro.domain.common.model.listings.legacy.LegacyListing
import io.reactivex.Observable

internal class PurchaseWithCreditCardParams(
    private val fragment: LegacyCheckoutFragment,
    private val listing: LegacyListing
) : (Pair<String, String>) -> Observable<PurchaseRequestParams> {
    override fun invoke(arg: Pair<String, String>): Observable<PurchaseRequestParams> {
        // The pair's first value is the advertising ID and its second is the Android ID, in the
        // same order GooglePayPurchaseParams destructures.
        val gaid = arg.first
        val androidId = arg.second

        // purchaseRequestParams runs eagerly inside invoke, so anything it throws is raised within
        // the flatMapObservable mapper. RxJava reports that as an error instead of emitting an
        // item.
        return Observable.just(
            CheckoutUtil.purchaseRequestParams(
                listing,
                fragment.checkoutInteractor.selectedQuantity,
                fragment.checkoutInteractor.purchaseProduct.selectedSeat,
                fragment.checkoutInteractor.initialData.event,
                fragment.checkoutInteractor.selectedCheckoutMethod.paymentMethod,
                fragment.checkoutSummaryPresenter.summaryResponse,
                fragment.checkoutInteractor.selectedPurchasePaymentType,
                PurchaseContact(
                    fragment.checkoutDataMemoryStore.email,
                    fragment.checkoutDataMemoryStore.phone
                ),
                fragment.checkoutInteractor.selectedDeliveryMethod,
                fragment.checkoutInteractor.selectedShippingAddress,
                fragment.checkoutInteractor.purchaseProduct,
                fragment.checkoutInteractor.selectedPromoCodeId,
                fragment.checkoutInteractor.acknowledgements,
                fragment.checkoutInteractor.getPriceTypes(),
                fragment.checkoutInteractor.initialData.accessCode,
                gaid,
                androidId,
                fragment.checkoutInteractor.taxTransactionCode,
                null
            )
        )
    }
}
