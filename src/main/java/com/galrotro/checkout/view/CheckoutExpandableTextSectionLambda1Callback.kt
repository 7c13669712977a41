/*
 * Singleton callback with an empty invoke, usable where a Function0<Unit> is needed.
 */
package com.galrotro.checkout.view

internal object CheckoutExpandableTextSectionLambda1Callback : Function0<Unit> {
    override fun invoke() {}
}
