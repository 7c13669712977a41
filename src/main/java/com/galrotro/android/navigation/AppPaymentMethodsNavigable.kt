package com.galrotro.android.navigation

import com.galrotro.contract.navigation.PaymentMethodsNavigable

/**
 * Declares no members, so every PaymentMethodsNavigable member must already have a default.
 */
class AppPaymentMethodsNavigable : PaymentMethodsNavigable
