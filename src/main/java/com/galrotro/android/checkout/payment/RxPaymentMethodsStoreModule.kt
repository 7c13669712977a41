/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.galrotro.android.checkout.payment

class RxPaymentMethodsStoreModule
