/*
 * Exposes the debug controller's checkout sandbox mode flag as a readable and writable property
 * reference bound to one controller.
 */
package com.galrotro.android.checkout.payment

import com.galrotro.android.debug.DebugController
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound reference to the debug controller's checkout sandbox mode flag.
internal class CheckoutSandboxModeProperty(controller: DebugController) : MutablePropertyReference0Impl(
    controller,
    DebugController::class.java,
    "isCheckoutSandboxModeEnabled",
    "isCheckoutSandboxModeEnabled()Z",
    0
) {
    /**
     * Reads the flag from the bound controller and returns the Boolean boxed as Any.
     */
    override fun get(): Any = (receiver as DebugController).isCheckoutSandboxModeEnabled
    /**
     * A non-Boolean value fails the cast with ClassCastException before the flag is written.
     */
    override fun set(value: Any?) { (receiver as DebugController).isCheckoutSandboxModeEnabled = (value as Boolean) }
}
