package com.cynetor.vnwebsdk.protocol

import android.content.Context

/**
 * A host app that takes payments itself instead of the web checkout.
 */
interface PaymentProcessable {
    /**
     * Asked to pay [transactionData]; call [completion] once with the payment method used.
     */
    fun processPayment(from: Context, transactionData: TransactionData, completion: (PaymentRepresentable) -> Unit)

    /** The order was placed with that payment. */
    fun completedPayment(
        id: String,
        quantity: Int,
        discount: Double,
        tips: Double,
        tax: Double,
        total: Double,
        paymentTypes: String,
    )
}
