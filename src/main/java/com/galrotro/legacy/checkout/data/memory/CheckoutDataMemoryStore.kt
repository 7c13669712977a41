/*
 * Holds the user's in-progress checkout choices as mutable fields, shared by every holder of this
 * instance. On construction it subscribes to auth user updates. Each distinct user value,
 * including the first, clears the card, verification, payment method, shipping address, email and
 * phone. Seat, quantity and Google Pay data are kept. An error on that stream goes to the crash
 * reporter and ends the clearing.
 */
package com.galrotro.legacy.checkout.data.memory

import android.annotation.SuppressLint
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.checkout.Card
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.android.googlepay.GooglePayPaymentData

@SuppressLint("CheckResult")
class CheckoutDataMemoryStore(
    private val authController: AuthController,
    private val crashReporter: CrashReporter,
) {
    var selectedSeat: PurchaseProduct.SeatOption? = null
    var selectedQuantity = 0
    var shippingAddress: ShippingAddress? = null
    var card: Card? = null
    var paymentMethod: PaymentMethod? = null
    var googlePayPaymentData: GooglePayPaymentData? = null
    var verification: String? = null
    var email: String? = null
    var phone: String? = null

    init {
        // Drop the entered checkout details whenever the signed-in user changes.
        authController
            .authUserUpdates()
            .distinctUntilChanged()
            .subscribe(
                {
                    card = null
                    verification = null
                    paymentMethod = null
                    shippingAddress = null
                    email = null
                    phone = null
                },
                {
                    crashReporter.failsafe(it)
                },
            )
    }

    /**
     * Copies the card's verification only when the payment method changes. With the same method,
     * the old verification stays even if the card differs. A null card with a new method clears
     * it.
     */
    fun setCard(card: Card?, paymentMethod: PaymentMethod?) {
        if (paymentMethod != this.paymentMethod) {
            verification = card?.verification
        }

        this.card = card
        this.paymentMethod = paymentMethod
    }
}
