package com.galrotro.android.payment.utilities

import com.galrotro.android.payment.PaymentMethodsAnalytics

/**
 * An empty PaymentMethodsAnalytics implementation that relies wholly on the interface's default
 * members.
 */
class NopPaymentMethodsAnalytics : PaymentMethodsAnalytics
