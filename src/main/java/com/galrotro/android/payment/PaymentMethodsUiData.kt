package com.galrotro.android.payment

import arrow.core.Option
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.paymentmethodsui.PaymentMethodsError

/**
 * What the payment methods list is built from: the loaded methods (None until the first load), the
 * current error and the signed-in user.
 */
data class PaymentMethodsUiData(
    val paymentMethods: Option<List<PaymentMethod>>,
    val errors: Option<PaymentMethodsError>,
    val user: Option<AuthUser>,
)
