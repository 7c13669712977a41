/*
 * Describes how the add-payment-method screen is launched and what it returns: Params goes in, and
 * a PaymentMethod comes back, or null. Subclasses build the intent and read the result, and Params
 * can be built straight from the checkout Model.
 */
package com.galrotro.checkout.presentation

import androidx.activity.result.contract.ActivityResultContract
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.checkout.presentation.paymentmethods.PaymentMethodsModel
import com.galrotro.java.tracker.TsmEnumUserPaymentEditUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentInfoUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentUiOrigin

public abstract class AddPaymentMethodActivityResultContract :
    ActivityResultContract<AddPaymentMethodActivityResultContract.Params, PaymentMethod?>() {

    /**
     * The three tracking-origin fields default to CHECKOUT, so checkout callers set only the
     * click, event and payment method.
     */
    public data class Params(
        public val clickId: Long?,
        public val eventId: String?,
        public val paymentMethod: PaymentMethod?,
        public val tsmEnumUserPaymentUiOrigin: TsmEnumUserPaymentUiOrigin = TsmEnumUserPaymentUiOrigin.CHECKOUT,
        public val tsmEnumUserPaymentInfoUiOrigin: TsmEnumUserPaymentInfoUiOrigin = TsmEnumUserPaymentInfoUiOrigin.CHECKOUT,
        public val tsmEnumUserPaymentEditUiOrigin: TsmEnumUserPaymentEditUiOrigin = TsmEnumUserPaymentEditUiOrigin.CHECKOUT,
    ) {
        public companion object {
            /**
             * clickId is null unless cartAsync holds a success. paymentMethod is the first card
             * only when paymentMethodsModel is Initialized and has cards, and null otherwise. The
             * event id is passed as a string.
             */
            internal fun fromCheckoutModel(model: Model): Params = with(model) {
                Params(
                    clickId = cartAsync.successOrNull()?.clickId,
                    eventId = args.event.id.toString(),
                    paymentMethod = (paymentMethodsModel as? PaymentMethodsModel.Initialized)?.cards?.firstOrNull(),
                )
            }
        }
    }
}
