/*
 * Provides a shared () -> Unit object whose invoke does nothing.
 */
package com.galrotro.checkout.view

internal object CheckoutCtaNoOpCallback5: () -> Unit { override fun invoke() { } }
