package com.galrotro.contract.navigation

import android.content.Context
import android.content.Intent
import com.galrotro.android.payment.AddEditMode
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.java.tracker.TsmEnumUserPaymentEditUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentInfoUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentUiOrigin

/**
 * Builds the intents that open the payment method screens.
 */
interface PaymentMethodsNavigable {
    /**
     * The intent that opens the add-payment-method screen in addEditMode, prefilled with
     * paymentMethod when given.
     */
    fun getNavigateToAddPaymentMethodIntent(
        activity: Context,
        clickId: Long?,
        checkoutId: String?,
        paymentUiOrigin: TsmEnumUserPaymentUiOrigin,
        paymentInfoUiOrigin: TsmEnumUserPaymentInfoUiOrigin,
        paymentEditUiOrigin: TsmEnumUserPaymentEditUiOrigin,
        addEditMode: AddEditMode,
        paymentMethod: PaymentMethod?,
    ): Intent
}
