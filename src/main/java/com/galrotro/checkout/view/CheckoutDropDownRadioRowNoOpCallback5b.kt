/*
 * Fills the onDefaulted slot of the overflow menu preview and does nothing.
 */
package com.galrotro.checkout.view

internal object CheckoutDropDownRadioRowNoOpCallback5b: () -> Unit { override fun invoke() { } }
