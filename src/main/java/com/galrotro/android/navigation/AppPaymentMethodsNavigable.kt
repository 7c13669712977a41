/*
 * Packs the arguments of the payment method add or edit screen into an explicit intent for
 * PaymentMethodsAddActivity. The three tracking origins are sent as their serializedName strings,
 * the payment method and the add or edit mode are stored as objects, and a missing click id
 * becomes -1. The method only builds and returns the intent, and the caller starts it.
 */
package com.galrotro.android.navigation

import android.content.Context
import android.content.Intent
import com.galrotro.android.payment.AddEditMode
import com.galrotro.android.ui.activities.PaymentMethodsAddActivity
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.contract.navigation.PaymentMethodsNavigable
import com.galrotro.java.tracker.TsmEnumUserPaymentEditUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentInfoUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentUiOrigin

/**
 * Builds the intents of the payment method screens under the extra keys those screens read.
 */
class AppPaymentMethodsNavigable : PaymentMethodsNavigable {
    /**
     * Every key is a literal string, so the reading side must use the identical text, because an
     * unmatched key reads back as absent or default rather than failing.
     */
    override fun getNavigateToAddPaymentMethodIntent(
        activity: Context,
        clickId: Long?,
        checkoutId: String?,
        paymentUiOrigin: TsmEnumUserPaymentUiOrigin,
        paymentInfoUiOrigin: TsmEnumUserPaymentInfoUiOrigin,
        paymentEditUiOrigin: TsmEnumUserPaymentEditUiOrigin,
        addEditMode: AddEditMode,
        paymentMethod: PaymentMethod?,
    ): Intent = Intent(activity, PaymentMethodsAddActivity::class.java).apply {
        putExtra("com.galrotro.android.extraKeys.PAYMENT_METHOD", paymentMethod)
        // The screen reads -1 as no click id.
        putExtra(".extras.PaymentMethodClickId", clickId ?: -1L)
        // The checkout id goes under the EVENT_ID key and may be null.
        putExtra("com.galrotro.android.extraKeys.extras.EVENT_ID", checkoutId)
        // Origins travel as strings, so the reader has to map each serializedName back to its
        // enum.
        putExtra("com.galrotro.android.extraKeys.TSM_USER_PAYMENT_UI_ORIGIN", paymentUiOrigin.serializedName)
        putExtra("com.galrotro.android.extraKeys.TSM_USER_PAYMENT_INFO_UI_ORIGIN", paymentInfoUiOrigin.serializedName)
        putExtra("com.galrotro.android.extraKeys.TSM_USER_PAYMENT_EDIT_UI_ORIGIN", paymentEditUiOrigin.serializedName)
        putExtra("com.galrotro.android.extraKeys.ADD_EDIT_MODE", addEditMode)
    }
}
