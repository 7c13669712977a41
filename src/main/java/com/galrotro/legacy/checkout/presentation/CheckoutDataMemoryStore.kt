/*
 * Keeps checkout choices in memory as public mutable fields. A subscription started at
 * construction clears card, verification, payment method, shipping address, email and phone
 * whenever auth user updates emit a new distinct value, including the first. Quantity, seat, email
 * confirmation and Google Pay data survive that reset.
 */
package com.galrotro.legacy.checkout.presentation

import android.annotation.SuppressLint
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.googlepay.GooglePayPaymentData
import com.galrotro.android.checkout.Card
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.api.model.checkout.ShippingAddress
import javax.inject.Inject
import kotlin.jvm.JvmField

/**
 * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
 */
@SuppressLint("CheckResult")
class CheckoutDataMemoryStore @Inject constructor(
    private val authController: AuthController,
    private val crashReporter: CrashReporter
) {

    @JvmField
    var selectedQuantity: Int = 0

    @JvmField
    var selectedSeat: PurchaseProduct.SeatOption? = null

    @JvmField
    var card: Card? = null
    @JvmField
    var verification: String? = null
    @JvmField
    var shippingAddress: ShippingAddress? = null
    @JvmField
    var email: String? = null
    @JvmField
    var isEmailConfirmed: Boolean = false
    @JvmField
    var phone: String? = null
    @JvmField
    var paymentMethod: PaymentMethod? = null
    @JvmField
    var googlePayPaymentData: GooglePayPaymentData? = null

    init {
        // distinctUntilChanged means re-emitting an equal user value leaves the stored data
        // untouched.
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
                { crashReporter.failsafe(it) }
            )
    }

    fun setCard(card: Card?, paymentMethod: PaymentMethod?) {
        // when compares with equals. If paymentMethod equals the stored one, the old verification
        // is kept. Otherwise it comes from the card, or is null if the card is null.
        this.verification = when (paymentMethod) {
            this.paymentMethod -> this.verification
            else -> card?.verification
        }
        // These fields are assigned after the when because it must compare against the previous
        // paymentMethod.
        this.card = card
        this.paymentMethod = paymentMethod
    }
}
