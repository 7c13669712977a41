/*
 * Keeps checkout state in memory for a purchase started from the given listing arguments. Plain
 * fields start null or zero and are set by callers. The method, Affirm and login relays start with
 * defaults, so they always hold a value. The Google Pay, add-on and price-type relays start empty
 * and hold nothing until something is pushed. The computed properties read current relay values on
 * each access without subscribing.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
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

class CheckoutInteractorImpl(override val initialData: ListingDetailNavDestination.Args) :
    CheckoutInteractor {

    override var selectedQuantity: Int = 0
    override var totalPrice: BigDecimal? = null
    override var acknowledgements: List<Acknowledgement>? = null
    override var marketName: String? = null

    override var selectedPromoCodeId: String? = null
    override var selectedShippingAddress: ShippingAddress? = null
    override var selectedDeliveryMethod: PurchaseDelivery? = null

    override var sgoCouponCode: String? = null
    override var taxTransactionCode: String? = null

    override val selectedCheckoutMethod: BehaviorRelay<SelectedCheckoutMethod> =
        BehaviorRelay.createDefault(SelectedCheckoutMethod.None)
    override val affirmState: BehaviorRelay<AffirmState> =
        BehaviorRelay.createDefault(AffirmState.Uninitiated)

    /**
     * Non-null only when Affirm is the selected method and the Affirm state is NotEligible; for
     * example, with GPay selected this is null even if Affirm is NotEligible.
     */
    override val affirmCheckoutError: String?
        get() = (selectedCheckoutMethod.value as? SelectedCheckoutMethod.Affirm)
            ?.let { (affirmState.value as? AffirmState.NotEligible)?.error }

    /**
     * Starts true, so login counts as pending until a caller pushes false.
     */
    override val loginIsPending: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)

    override val googlePaymentDataOption: Option<GooglePayPaymentData>
        get() = when (val data = googlePayUiState.value) {
            is GooglePayContract.GooglePayUiState.ReadyToCheckout -> data.data.toOption()
            else -> None
        }

    override val selectedPurchasePaymentType: PurchasePaymentType
        get() = when (selectedCheckoutMethod.value) {
            // None and any other method fall back to CREDIT_CARD.
            SelectedCheckoutMethod.GPay -> PurchasePaymentType.GOOGLE_PAY
            is SelectedCheckoutMethod.Affirm -> PurchasePaymentType.AFFIRM
            else -> PurchasePaymentType.CREDIT_CARD
        }

    override var purchaseProduct = PurchaseProduct()

    /**
     * Created without a default, so its value is null until the first push, and
     * googlePaymentDataOption returns None until then.
     */
    override val googlePayUiState: BehaviorRelay<GooglePayContract.GooglePayUiState> = BehaviorRelay.create()
    override val addOns: BehaviorRelay<AddOnsPair> = BehaviorRelay.create()
    override val priceTypes: BehaviorRelay<PriceTypes> = BehaviorRelay.create()
    override val globalError: PublishRelay<Unit> = PublishRelay.create()
}
