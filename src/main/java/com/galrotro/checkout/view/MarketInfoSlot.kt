package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.MarketProps

/**
 * Renders the checkout market info view when [input] is displayed.
 */
@Composable
internal fun marketContent(input: MarketProps) {
    // Only Displayed renders; every other MarketProps state emits no composable, so the slot
    // stays empty.
    when (input) {
        is MarketProps.Displayed -> {
            CheckoutMarketInfoComposables.CheckoutMarketInfoView(
                props = input,
            )
        }
        else -> {}
    }
}
