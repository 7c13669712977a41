/*
 * Provides a shared () -> Unit object whose invoke does nothing.
 */
package com.galrotro.checkout.view

internal object CheckoutCtaNoOpCallback7a: () -> Unit { override fun invoke() { } }
