/*
 * Contract for a host that supplies payment navigation targets. It returns an add/edit fragment
 * built for an existing PaymentMethod, which takes three tracking-origin enum values. It also
 * returns an Intent for adding a new payment method.
 */
package com.galrotro.android.payment.application.ui

import android.content.Intent
import com.galrotro.android.ui.fragments.PaymentMethodsAddEditFragment
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.java.tracker.TsmEnumUserPaymentEditUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentInfoUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentUiOrigin

public interface PaymentSelectionNavigationHost {
    public fun createEditPaymentDelegate(
        paymentMethod: PaymentMethod,
        paymentUiOrigin: TsmEnumUserPaymentUiOrigin,
        userPaymentInfoUiOrigin: TsmEnumUserPaymentInfoUiOrigin,
        userPaymentEditUiOrigin: TsmEnumUserPaymentEditUiOrigin
    ): PaymentMethodsAddEditFragment

    public fun getAddPaymentMethodIntent(): Intent
}
