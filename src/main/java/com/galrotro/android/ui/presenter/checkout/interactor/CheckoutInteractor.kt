/*
 * Defines the checkout state that presenters read and write. Mutable properties hold selections
 * made during the flow, and Rx relays carry values that screens observe. The intent data is fixed
 * and cannot be reassigned. Read-only members such as selectedPaymentMethodOrNull,
 * selectedPurchasePaymentType and googlePaymentDataOption expose derived views of that state.
 */
package com.galrotro.android.ui.presenter.checkout.interactor

import arrow.core.Option

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.galrotro.android.checkout.CheckoutIntentData
import com.galrotro.android.checkout.addons.AddOnsPair
import com.galrotro.android.checkout.googlepay.GooglePayContract
import com.galrotro.android.checkout.payment.CheckoutInputMethodType
import com.galrotro.android.checkout.pricetype.PriceTypes
import com.galrotro.android.googlepay.GooglePayPaymentData
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.PurchaseDelivery
import com.galrotro.api.model.checkout.PurchasePaymentType
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

import java.math.BigDecimal

interface CheckoutInteractor {
    val initialData: CheckoutIntentData

    var purchaseProduct: PurchaseProduct
    var sgoCouponCode: String?
    var totalPrice: BigDecimal?
    var selectedQuantity: Int
    var selectedPromoCodeId: String?
    var acknowledgements: List<Acknowledgement>?
    var marketName: String?
    var selectedSeat: PurchaseProduct.SeatOption?
    val addOns: Relay<Option<AddOnsPair>>
    var selectedDeliveryMethod: PurchaseDelivery?
    var selectedShippingAddress: ShippingAddress?
    val priceTypes: BehaviorRelay<PriceTypes>
    /**
     * Wrapped in Option because an RxJava relay cannot accept null; None means no payment method
     * has been chosen.
     */
    val selectedPaymentMethod: BehaviorRelay<Option<PaymentMethod>>
    val selectedPaymentMethodOrNull: PaymentMethod?
    val checkoutInputMethodType: BehaviorRelay<CheckoutInputMethodType>
    val selectedPurchasePaymentType: PurchasePaymentType
    val googlePayUiState: BehaviorRelay<GooglePayContract.GooglePayUiState>
    val googlePaymentDataOption: Option<GooglePayPaymentData>
    /**
     * Carries no payload; observers react to the event alone.
     */
    val globalError: Relay<Unit>
}
