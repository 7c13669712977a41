/*
 * Singleton no-argument callback whose invoke does nothing, usable wherever a Function0<Unit> is
 * expected.
 */
package com.galrotro.checkout.view

internal object CheckoutDropDownRadioRowLambda7Callback : Function0<Unit> {
    override fun invoke() {}
}
