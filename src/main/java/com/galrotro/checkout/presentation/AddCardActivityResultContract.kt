/*
 * Connects the add-payment-method screen to the AndroidX activity result API. createIntent builds
 * the launch intent from a Params value through PaymentMethodsNavigable. parseResult turns the
 * returned intent back into a PaymentMethod, or into null. Params holds the tracking ids, an
 * optional card to prefill and three UI-origin values, and fromCheckoutModel builds it from the
 * checkout Model.
 */
package com.galrotro.checkout.presentation

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.galrotro.android.payment.AddEditMode
import com.galrotro.android.contract.AuthController
import com.galrotro.android.utilities.Intents
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.checkout.core.model.Cart
import com.galrotro.checkout.presentation.paymentmethods.PaymentMethodsModel
import com.galrotro.contract.navigation.PaymentMethodsNavigable
import com.galrotro.java.tracker.TsmEnumUserPaymentEditUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentInfoUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentUiOrigin
import javax.inject.Inject

class AddCardActivityResultContract @Inject constructor(
    val authController: AuthController,
    val paymentMethodsNavigable: PaymentMethodsNavigable
) : ActivityResultContract<AddCardActivityResultContract.Params, PaymentMethod?>() {

    /**
     * The edit mode is chosen when the intent is built, not stored in Params: a logged-in user
     * gets AddEditMode.Add and any other user gets AddEditMode.EntryOnly.
     */
    override fun createIntent(context: Context, input: Params): Intent {
        return paymentMethodsNavigable.getNavigateToAddPaymentMethodIntent(
            context,
            input.clickId,
            input.eventId,
            input.tsmEnumUserPaymentUiOrigin,
            input.tsmEnumUserPaymentInfoUiOrigin,
            input.tsmEnumUserPaymentEditUiOrigin,
            if (authController.isLoggedIn) AddEditMode.Add else AddEditMode.EntryOnly,
            input.paymentMethod
        )
    }

    /**
     * resultCode is never read, so only the intent decides the outcome. A null intent gives null.
     * Otherwise the PaymentMethod is read through Intents.requireParcelableExtra under the
     * PAYMENT_METHOD extra key.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): PaymentMethod? {
        return if (intent != null) {
            Intents.requireParcelableExtra<PaymentMethod>(intent, "com.galrotro.android.extraKeys.PAYMENT_METHOD")
        } else {
            null
        }
    }

    /**
     * Checkout callers usually pass only the first three fields, because all three origin fields
     * default to CHECKOUT.
     */
    data class Params(
        val clickId: Long?,
        val eventId: String?,
        val paymentMethod: PaymentMethod?,
        val tsmEnumUserPaymentUiOrigin: TsmEnumUserPaymentUiOrigin = TsmEnumUserPaymentUiOrigin.CHECKOUT,
        val tsmEnumUserPaymentInfoUiOrigin: TsmEnumUserPaymentInfoUiOrigin = TsmEnumUserPaymentInfoUiOrigin.CHECKOUT,
        val tsmEnumUserPaymentEditUiOrigin: TsmEnumUserPaymentEditUiOrigin = TsmEnumUserPaymentEditUiOrigin.CHECKOUT
    ) {

        companion object {
            /**
             * clickId is null unless cartAsync holds a success. paymentMethod is the first card
             * only when paymentMethodsModel is Initialized and has cards, and null otherwise.
             * eventId is always the event id as a string.
             */
            internal fun fromCheckoutModel(model: Model): Params {
                val cart: Cart? = model.cartAsync.successOrNull()
                return Params(
                    clickId = cart?.clickId,
                    eventId = model.args.event.id.toString(),
                    paymentMethod = (model.paymentMethodsModel as? PaymentMethodsModel.Initialized)?.cards?.firstOrNull()
                )
            }
        }
    }
}
