/*
 * Declares an injection hook for add-on item views and exposes the interface's canonical name.
 */
package com.galrotro.android.checkout.addons.bottomsheet.epoxy

interface CheckoutAddOnViewInjector {

    fun inject(view: CheckoutAddOnItemView)

    companion object {
        val COMPONENT_NAME: String = CheckoutAddOnViewInjector::class.java.canonicalName!!
    }
}
