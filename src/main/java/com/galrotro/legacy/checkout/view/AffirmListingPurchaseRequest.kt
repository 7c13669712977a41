/*
 * Builds the request parameters for an Affirm purchase from a listing. The class is a function
 * from a listing to an observable of parameters. invoke reads the current checkout choices from
 * the fragment's interactor, the contact from its memory store and the summary from its presenter.
 * It adds the payment method, the device ids and the card's checkout token given at construction,
 * and emits the result once on the checkout scheduler.
 */
package com.galrotro.legacy.checkout.view

import com.eldarix.android.model.CardDetails
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.PurchaseContact
import com.galrotro.api.model.checkout.PurchasePaymentType
import com.galrotro.legacy.checkout.presentation.getPriceTypes
import com.galrotro.legacy.checkout.presentation.purchase.PurchaseRequestParams
import com.galrotro.legacy.checkout.presentation.util.CheckoutUtil
import com.galrotro.domain.common.model.listings.legacy.LegacyListing
import rx.Observable

/**
 * Only these fields are fixed at construction; everything else is read from the fragment each time
 * invoke runs, so the parameters reflect the selections at that moment.
 */
internal class AffirmListingPurchaseRequest(
    private val fragment: LegacyCheckoutFragment,
    private val paymentMethod: PaymentMethod,
    private val advertisingId: String?,
    private val androidId: String?,
    private val cardDetails: CardDetails
) : Function1<LegacyListing, Observable<PurchaseRequestParams>> {

    override fun invoke(listing: LegacyListing): Observable<PurchaseRequestParams> {
        val params: PurchaseRequestParams = CheckoutUtil.purchaseRequestParams(
            listing = listing,
            quantity = fragment.checkoutInteractor.selectedQuantity,
            selectedSeat = fragment.checkoutInteractor.purchaseProduct.selectedSeat,
            event = fragment.checkoutInteractor.initialData.event,
            paymentMethod = paymentMethod,
            summaryResponse = fragment.checkoutSummaryPresenter.summaryResponse,
            paymentType = PurchasePaymentType.AFFIRM,
            contact = PurchaseContact(
                fragment.checkoutDataMemoryStore.email,
                fragment.checkoutDataMemoryStore.phone
            ),
            deliveryMethod = fragment.checkoutInteractor.selectedDeliveryMethod,
            shippingAddress = fragment.checkoutInteractor.selectedShippingAddress,
            purchaseProduct = fragment.checkoutInteractor.purchaseProduct,
            promoCodeId = fragment.checkoutInteractor.selectedPromoCodeId,
            acknowledgements = fragment.checkoutInteractor.acknowledgements,
            priceTypes = fragment.checkoutInteractor.getPriceTypes(),
            accessCode = fragment.checkoutInteractor.initialData.accessCode,
            advertisingId = advertisingId,
            androidId = androidId,
            taxTransactionCode = fragment.checkoutInteractor.taxTransactionCode,
            token = cardDetails.checkoutToken()
        )

        // The parameters are already built when just is called; observeOn only moves delivery of
        // that single item and the completion to the checkout scheduler.
        return Observable.just(params).observeOn(fragment.rxSchedulerFactory.checkout())
    }
}
