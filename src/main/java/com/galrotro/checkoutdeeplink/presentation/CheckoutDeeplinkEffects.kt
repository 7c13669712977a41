/*
 * Holds the repository and navigator that the checkout deeplink effect extension functions read
 * from.
 */
package com.galrotro.checkoutdeeplink.presentation

import com.galrotro.checkoutdeeplink.core.repository.CheckoutDeeplinkRepository
import com.galrotro.contract.navigation.Navigator

public class CheckoutDeeplinkEffects(
    public val repository: CheckoutDeeplinkRepository,
    public val navigator: Navigator,
)
