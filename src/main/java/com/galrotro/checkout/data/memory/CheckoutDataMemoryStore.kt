/*
 * Holds the in-progress checkout choices as mutable fields that any holder of this instance can
 * read and write: card, payment method, seat, quantity, contact details, Google Pay data and click
 * id. setCard keeps the verification value tied to changes of payment method. A subscription
 * started at construction clears the payment, address and contact fields each time the auth user
 * stream emits a new value.
 */
package com.galrotro.checkout.data.memory

import android.annotation.SuppressLint
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.googlepay.GooglePayPaymentData
import com.galrotro.android.checkout.Card
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.api.model.checkout.ShippingAddress

/**
 * The Disposable returned by subscribe in init is not kept, which the CheckResult lint check would
 * otherwise flag.
 */
@SuppressLint("CheckResult")
class CheckoutDataMemoryStore(
    val authController: AuthController,
    val crashReporter: CrashReporter,
) {
    var card: Card? = null
    var selectedQuantity: Int = 0
    var selectedSeat: PurchaseProduct.SeatOption? = null
    var isEmailConfirmed: Boolean = false

    var verification: String? = null

    fun setCard(card: Card?, paymentMethod: PaymentMethod?) {
        // This compares against the previously stored method, so it must run before the assignment
        // below; passing the same method again keeps the earlier verification, even if the new
        // card's verification is null.
        if (paymentMethod != this.paymentMethod) {
            this.verification = card?.verification
        }
        this.card = card
        this.paymentMethod = paymentMethod
    }

    var googlePayPaymentData: GooglePayPaymentData? = null

    var paymentMethod: PaymentMethod? = null
    var shippingAddress: ShippingAddress? = null

    var email: String? = null
    var phone: String? = null

    /**
     * The click id of the current checkout, once it has been fetched.
     */
    var clickId: Long? = null

    /**
     * Because of distinctUntilChanged, a repeated equal user value does not clear the fields a
     * second time, and stream errors go to the crash reporter instead.
     */
    init {
        // Drop the stored checkout details whenever the signed-in user changes
        authController.authUserUpdates()
            .distinctUntilChanged()
            .subscribe(
                {
                    // Quantity, seat, the email-confirmed flag, Google Pay data and click id are
                    // left as they are.
                    card = null
                    verification = null
                    paymentMethod = null
                    shippingAddress = null
                    email = null
                    phone = null
                },
                { crashReporter.failsafe(it) },
            )
    }
}
