/*
 * Declares an empty class with no members.
 */
package com.galrotro.paymentmethodsui

class PaymentMethodsUiViewKt
