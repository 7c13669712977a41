/*
 * Renders one AddOnPriceTypeQuantityView for a fixed "$10 Donation" option, with the same values
 * as the first entry in CheckoutAddOnsLambda2 except an empty third argument instead of "1".
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.CheckoutAddOnPriceTypeQuantityProps
import java.math.BigDecimal

internal object CheckoutAddOnsLambda3 {
    @Composable
    fun invoke() {
        CheckoutAddOnsComposables.AddOnPriceTypeQuantityView(
            CheckoutAddOnPriceTypeQuantityProps(
                    "\$10 Donation",
                    BigDecimal("10"),
                    "",
                    true,
                    {},
                )
        )
    }
}
