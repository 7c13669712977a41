package com.galrotro.legacy.checkout.view.compose

import com.galrotro.legacy.checkout.view.CheckoutButtonView

/**
 * One update for the legacy checkout button: it is run against the button view the purchase
 * options show.
 */
typealias CheckoutButtonState = (CheckoutButtonView) -> Unit
