/*
 * A contract that launches an empty Intent and always parses to null, whatever the result code or
 * intent. Every result therefore reads as no payment method added.
 */
package com.galrotro.checkout.presentation

import android.content.Context
import android.content.Intent
import com.galrotro.api.model.checkout.PaymentMethod

object FakeAddPaymentMethodActivityResultContract : AddPaymentMethodActivityResultContract() {
    override fun createIntent(
        context: Context,
        input: AddPaymentMethodActivityResultContract.Params,
    ): Intent {
        return Intent()
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): PaymentMethod? {
        return null
    }
}
