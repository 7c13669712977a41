/*
 * Builds an effect that warms up a custom tab for a URL. The returned suspend block never uses its
 * dispatch argument, so it sends no message.
 */
package com.galrotro.checkout.presentation

import com.galrotro.contract.navigation.CustomTabs
import kotlinx.coroutines.CoroutineScope

class CustomTabEffects(
    val customTabs: CustomTabs,
) {
    fun warmUpCustomTab(url: String): suspend CoroutineScope.((CheckoutMessage) -> Unit) -> Unit = {
        customTabs.warmUp(url)
    }
}
