/*
 * Holds in-progress checkout choices in mutable fields that every holder of this store shares. A
 * subscription to auth-user updates starts at construction and wipes the personal fields.
 * selectedQuantity, selectedSeat and googlePayPaymentData survive that wipe.
 */
package com.galrotro.android.checkout

import android.annotation.SuppressLint
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.googlepay.GooglePayPaymentData
import com.galrotro.android.checkout.Card
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.api.model.checkout.ShippingAddress

/**
 * Keeps checkout data in memory; user-specific data is cleared whenever the auth user changes.
 */
@SuppressLint("CheckResult")
internal class CheckoutDataMemoryStore(
    val authController: AuthController,
    val crashReporter: CrashReporter
) {

    var selectedQuantity: Int = 0
    var selectedSeat: PurchaseProduct.SeatOption? = null
    var card: Card? = null
    var googlePayPaymentData: GooglePayPaymentData? = null
    var verification: String? = null

    /**
     * Private so that it changes only through setCard, which compares against it to decide whether
     * verification is replaced.
     */
    private var paymentMethod: PaymentMethod? = null

    var shippingAddress: ShippingAddress? = null

    var email: String? = null

    var phone: String? = null

    fun setCard(card: Card?, paymentMethod: PaymentMethod?) {
        // when the payment method changes, take the verification from the new card,
        // otherwise keep the old verification
        if (paymentMethod != this.paymentMethod) {
            // Example: switching to a different payment method sets verification to the new card's
            // value, or to null when card is null.
            verification = card?.verification
        }
        this.card = card
        this.paymentMethod = paymentMethod
    }

    init {
        // distinctUntilChanged stops repeated emissions of the same user from wiping data. An
        // error is reported and ends the subscription, after which nothing is cleared anymore.
        authController.authUserUpdates()
            .distinctUntilChanged()
            .subscribe({
                card = null
                verification = null
                paymentMethod = null
                shippingAddress = null
                email = null
                phone = null
            }, {
                crashReporter.failsafe(it)
            })
    }
}
