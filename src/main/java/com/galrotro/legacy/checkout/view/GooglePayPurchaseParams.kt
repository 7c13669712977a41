/*
 * Last stage of the Google Pay chain, which builds the purchase request from the Google Pay
 * payment data, the Spreedly transaction and the device IDs. The billing address and Spreedly
 * token form the PaymentMethod. Email and phone come from Google Pay rather than from the checkout
 * store used by the card path. All other inputs are read from the fragment's checkoutInteractor
 * and summary presenter when invoke runs.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.android.googlepay.getFirstAndLastName
import com.galrotro.android.googlepay.GooglePayPaymentData
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.PurchaseContact
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.legacy.checkout.presentation.getPriceTypes
import com.galrotro.legacy.checkout.presentation.purchase.PurchaseRequestParams
import com.galrotro.legacy.checkout.presentation.util.CheckoutUtil
import com.galrotro.domain.common.model.listings.legacy.LegacyListing
import com.galrotro.spreedly.model.SpreedlyTransactionResponse
import rx.Single
import rx.internal.util.ScalarSynchronousSingle

internal class GooglePayPurchaseParams(
    private val listing: LegacyListing,
    private val fragment: LegacyCheckoutFragment,
    private val googlePayPaymentData: GooglePayPaymentData,
    private val spreedlyTransactionResponse: SpreedlyTransactionResponse
) : (Pair<String, String>) -> Single<PurchaseRequestParams> {
    override fun invoke(arg: Pair<String, String>): Single<PurchaseRequestParams> {
        // The first value is the advertising ID and the second is the Android ID, as returned by
        // deviceInfoHandler in GooglePayPurchaseSingle.
        val (gaid, androidId) = arg

        // Payment method built from the Google Pay billing address and the Spreedly token
        val billingAddress = googlePayPaymentData.billingAddress
        val paymentMethod = PaymentMethod(
            state = billingAddress.state,
            city = billingAddress.city,
            address1 = billingAddress.address1,
            address2 = billingAddress.address2,
            country = billingAddress.country
        ).apply {
            postalCode = billingAddress.zip
            // The first two entries of the split name become the first and last names.
            val firstAndLastName = getFirstAndLastName(billingAddress.name)
            firstName = firstAndLastName[0]
            lastName = firstAndLastName[1]
            // Throws NullPointerException if the Spreedly response has no transaction or no
            // payment method. Because this runs inside the Single flatMap of
            // GooglePayPurchaseSingle, RxJava delivers it as an error.
            token = spreedlyTransactionResponse.transaction!!.paymentMethod!!.token
        }

        // The contact is built from the Google Pay sheet's data, so what the user entered there
        // wins over any stored checkout contact.
        val contact = PurchaseContact().apply {
            email = googlePayPaymentData.email
            phone = googlePayPaymentData.phoneNumber
        }

        // No shipping address is sent when Google Pay returned none.
        val shippingAddress = if (googlePayPaymentData.shippingAddress == null) {
            null
        } else {
            ShippingAddress().apply {
                address1 = null
                address2 = null
                city = null
                state = null
                country = null
                postalCode = null
                phone = googlePayPaymentData.phoneNumber
                val firstAndLastName = getFirstAndLastName(null)
                firstName = firstAndLastName[0]
                lastName = firstAndLastName[1]
            }
        }

        // The params are built eagerly, using the interactor's current selections, and wrapped in
        // a Single that emits that one value on subscribe. The quantity, seat, delivery method and
        // promo must therefore already be chosen before the chain reaches this point.
        return ScalarSynchronousSingle.create(
            CheckoutUtil.purchaseRequestParams(
                listing,
                fragment.checkoutInteractor.selectedQuantity,
                fragment.checkoutInteractor.purchaseProduct.selectedSeat,
                fragment.checkoutInteractor.initialData.event,
                paymentMethod,
                fragment.checkoutSummaryPresenter.summaryResponse,
                fragment.checkoutInteractor.selectedPurchasePaymentType,
                contact,
                fragment.checkoutInteractor.selectedDeliveryMethod,
                shippingAddress,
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
