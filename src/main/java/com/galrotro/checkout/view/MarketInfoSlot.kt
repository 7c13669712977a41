package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.MarketProps

/**
 * Renders the checkout market info view when [input] is displayed.
 */
class MarketInfoSlot(
    private val input: MarketProps,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    /**
     * The scope is the function type's receiver.
     */
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {
        // Only Displayed renders; every other MarketProps state emits no composable, so the slot
        // stays empty.
        when (input) {
            is MarketProps.Displayed -> {
                CheckoutMarketInfoComposables.CheckoutMarketInfoView(
                    input = input,
                )
            }
            else -> {}
        }
    }
}
