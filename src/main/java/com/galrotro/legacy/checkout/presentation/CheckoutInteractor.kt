/*
 * Declares the shared checkout state for one purchase. Plain mutable fields hold the buyer's
 * choices: quantity, price, promo code, address, delivery and tax data. Rx relays let screens
 * observe and push the payment method, Affirm, Google Pay, add-on and price-type state. Read-only
 * values such as the payment type and Google Pay data are derived from the relays' current values,
 * so they reflect whatever was last pushed.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

import arrow.core.Option
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.api.model.checkout.PurchaseDelivery
import com.galrotro.api.model.checkout.PurchasePaymentType
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.contract.navigation.destination.ListingDetailNavDestination
import com.galrotro.android.googlepay.GooglePayPaymentData
import com.galrotro.legacy.checkout.data.AffirmState
import java.math.BigDecimal

interface CheckoutInteractor {

    val initialData: ListingDetailNavDestination.Args

    val selectedCheckoutMethod: BehaviorRelay<SelectedCheckoutMethod>
    val affirmState: BehaviorRelay<AffirmState>
    val affirmCheckoutError: String?

    var selectedQuantity: Int
    var totalPrice: BigDecimal?
    var selectedPromoCodeId: String?
    var selectedShippingAddress: ShippingAddress?
    var selectedDeliveryMethod: PurchaseDelivery?

    var sgoCouponCode: String?

    var taxTransactionCode: String?

    var acknowledgements: List<Acknowledgement>?
    var marketName: String?

    val loginIsPending: BehaviorRelay<Boolean>
    var purchaseProduct: PurchaseProduct

    /** Get the selected Google Pay method data if it was selected */
    val googlePaymentDataOption: Option<GooglePayPaymentData>

    val googlePayUiState: BehaviorRelay<GooglePayContract.GooglePayUiState>

    /**
     * GPay -> GOOGLE_PAY, Affirm -> AFFIRM,
     * otherwise CREDIT_CARD
     */
    val selectedPurchasePaymentType: PurchasePaymentType

    val addOns: BehaviorRelay<AddOnsPair>

    val priceTypes: BehaviorRelay<PriceTypes>
    /**
     * Emits events with no payload and, unlike the behavior relays above, replays nothing, so a
     * late subscriber misses earlier errors.
     */
    val globalError: PublishRelay<Unit>
}
