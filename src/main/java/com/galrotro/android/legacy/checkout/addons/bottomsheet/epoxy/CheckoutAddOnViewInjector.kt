/*
 * Declares an empty interface exposing its own canonical class name as a constant.
 */
package com.galrotro.android.legacy.checkout.addons.bottomsheet.epoxy

interface CheckoutAddOnViewInjector {
    companion object {
        val COMPONENT_NAME: String = CheckoutAddOnViewInjector::class.java.canonicalName!!
    }
}
