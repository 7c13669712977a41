/*
 * Fills in the payment contract. PaymentMethodsNavigable builds the launch intent from the Params
 * fields, and the PaymentMethod is read back from an extra on the result intent.
 */
package com.galrotro.checkout.presentation

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import com.galrotro.android.payment.AddEditMode
import com.galrotro.android.contract.AuthController
import com.galrotro.android.utilities.Intents
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.contract.navigation.PaymentMethodsNavigable

public class AddPaymentMethodActivityResultContractImpl(
    private val authController: AuthController,
    private val paymentMethodsNavigable: PaymentMethodsNavigable,
) : AddPaymentMethodActivityResultContract() {

    /**
     * The context is cast to ComponentActivity, so any other Context throws ClassCastException.
     * The eventId goes in as checkoutId. Logged-in users get Add mode and everyone else gets
     * EntryOnly.
     */
    override fun createIntent(context: Context, input: Params): Intent = paymentMethodsNavigable.getNavigateToAddPaymentMethodIntent(
        activity = context as ComponentActivity,
        clickId = input.clickId,
        checkoutId = input.eventId,
        paymentUiOrigin = input.tsmEnumUserPaymentUiOrigin,
        paymentInfoUiOrigin = input.tsmEnumUserPaymentInfoUiOrigin,
        paymentEditUiOrigin = input.tsmEnumUserPaymentEditUiOrigin,
        addEditMode = if (authController.isLoggedIn) AddEditMode.Add else AddEditMode.EntryOnly,
        paymentMethod = input.paymentMethod,
    )

    /**
     * resultCode is not checked. A null intent gives null, and any other intent is passed to
     * requireParcelableExtra for the PAYMENT_METHOD extra.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): PaymentMethod? = intent?.let {
        Intents.requireParcelableExtra<PaymentMethod>(it, "com.galrotro.android.extraKeys.PAYMENT_METHOD")
    }
}
