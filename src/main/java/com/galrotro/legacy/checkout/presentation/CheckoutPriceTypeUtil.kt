/*
 * Helpers for the checkout price-type flow: a display string for the price-type row, lookups on
 * the interactor's price-type relay, and mapping of payment types to tracker enums.
 */
@file:JvmName("CheckoutPriceTypeUtil")

package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchasePaymentType
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.java.tracker.TsmEnumCheckoutPaymentType

/**
 * Lists only types with a positive quantity; for example, 2 Adult and 0 Child gives "2 Adult", and
 * the result is empty when every quantity is zero.
 */
internal val CheckoutRootPriceTypeUIView.ViewState.ShowPriceTypeRow.displayString: String
    get() = priceTypes
        .filter { it.quantity > 0 }
        .joinToString(separator = ", ") { "${it.quantity} ${it.name}" }

internal fun CheckoutInteractor.getPriceTypes(): List<PurchaseProduct.PriceType>? {
    val viewState = priceTypes.value
    // Null when the relay has no value yet; items that are not PriceType are dropped.
    return viewState?.priceTypes?.filterIsInstance<PurchaseProduct.PriceType>()
}

internal fun CheckoutInteractor.hasPriceType(): Boolean = !getPriceTypes().isNullOrEmpty()

internal fun PurchasePaymentType.toTrackerType(): TsmEnumCheckoutPaymentType =
    when (this) {
        // The when has no else branch, so it must cover every enum value; all wallet and legacy
        // types are reported as CREDIT_CARD.
        PurchasePaymentType.CREDIT_CARD,
        PurchasePaymentType.GOOGLE_WALLET,
        PurchasePaymentType.ANDROID_PAY,
        PurchasePaymentType.BRAINTREE_APPLE_PAY,
        PurchasePaymentType.APPLE_PAY,
        PurchasePaymentType.PAYPAL,
        PurchasePaymentType.HYBRID,
        -> TsmEnumCheckoutPaymentType.CREDIT_CARD
        PurchasePaymentType.GOOGLE_PAY -> TsmEnumCheckoutPaymentType.GOOGLE_PAY
        PurchasePaymentType.AFFIRM -> TsmEnumCheckoutPaymentType.AFFIRM
    }
