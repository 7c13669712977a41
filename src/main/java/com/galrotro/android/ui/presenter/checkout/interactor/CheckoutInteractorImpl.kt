/*
 * In-memory implementation of the checkout interactor. Plain fields start at null, zero or an
 * empty PurchaseProduct. Some relays start with a default: no payment method and the GALROTRO
 * input method. The others hold nothing until their first accept. The payment type and Google Pay
 * data are computed on each read from the relays' current values rather than stored.
 */
package com.galrotro.android.ui.presenter.checkout.interactor

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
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

class CheckoutInteractorImpl(
    override val initialData: CheckoutIntentData
) : CheckoutInteractor {
    override var purchaseProduct: PurchaseProduct = PurchaseProduct()
    override var sgoCouponCode: String? = null
    override var totalPrice: BigDecimal? = null
    override var selectedQuantity: Int = 0
    override var selectedPromoCodeId: String? = null
    override var acknowledgements: List<Acknowledgement>? = null
    override var marketName: String? = null
    override var selectedSeat: PurchaseProduct.SeatOption? = null
    override var selectedDeliveryMethod: PurchaseDelivery? = null
    override var selectedShippingAddress: ShippingAddress? = null

    override val selectedPaymentMethod = BehaviorRelay.createDefault<Option<PaymentMethod>>(None)

    override val selectedPaymentMethodOrNull: PaymentMethod? get() = selectedPaymentMethod.value?.orNull()
    override val checkoutInputMethodType = BehaviorRelay.createDefault(CheckoutInputMethodType.GALROTRO)
    override val selectedPurchasePaymentType: PurchasePaymentType
        get() = when (checkoutInputMethodType.value?.ordinal) {
            0 -> PurchasePaymentType.GOOGLE_PAY
            else -> PurchasePaymentType.CREDIT_CARD
        }
    override val googlePayUiState = BehaviorRelay.create<GooglePayContract.GooglePayUiState>()
    override val priceTypes = BehaviorRelay.create<PriceTypes>()
    /**
     * Some only while the latest UI state is ReadyToCheckout with non-null data; any other state,
     * or no state yet, gives None.
     */
    override val googlePaymentDataOption: Option<GooglePayPaymentData>
        get() = (googlePayUiState.value as? GooglePayContract.GooglePayUiState.ReadyToCheckout)?.data.toOption()
    /**
     * A PublishRelay keeps no value, so subscribers only see errors raised after they subscribe.
     */
    override val globalError: Relay<Unit> = PublishRelay.create()
    override val addOns: Relay<Option<AddOnsPair>> = BehaviorRelay.create()
}
