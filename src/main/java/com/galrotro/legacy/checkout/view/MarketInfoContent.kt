/*
 * Reads the fragment's market info props and renders the market info view only for the Displayed
 * variant; any other variant composes nothing.
 */
package com.galrotro.legacy.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.MarketProps
import com.galrotro.checkout.view.CheckoutMarketInfoComposables

internal class MarketInfoContent(
    private val fragment: LegacyCheckoutFragment
) {

    @Composable
    fun Content() {
        val props = fragment.marketInfoProps

        if (props is MarketProps.Displayed) {
            CheckoutMarketInfoComposables.CheckoutMarketInfoView(props)
        }
    }
}
