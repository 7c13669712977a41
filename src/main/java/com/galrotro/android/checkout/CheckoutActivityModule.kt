/*
 * Holds the CheckoutIntentData that a checkout screen starts with.
 */
package com.galrotro.android.checkout

internal class CheckoutActivityModule(val initialData: CheckoutIntentData)
