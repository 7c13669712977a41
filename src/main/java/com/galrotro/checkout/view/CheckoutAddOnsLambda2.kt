/*
 * Renders the add-on price-type quantity list from fixed Initialized props: a "Donations" title,
 * the numbers 0 and 1, two no-op callbacks, three options and a trailing "1".
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.CheckoutAddOnPriceTypeQuantityListProps
import com.galrotro.checkout.presentation.props.CheckoutAddOnPriceTypeQuantityProps
import java.math.BigDecimal
import kotlinx.collections.immutable.persistentListOf

internal object CheckoutAddOnsLambda2 {
    @Composable
    fun invoke() {
        // Each option pairs a label with a BigDecimal built from a string, so 10, 20 and 30 are
        // exact. All three pass true and a no-op callback. Only the first option carries "1" in
        // its third slot, matching the list's last argument, while the other two carry an empty
        // string.
        CheckoutAddOnsComposables.AddOnPriceTypeQuantityList(
            CheckoutAddOnPriceTypeQuantityListProps.Initialized(
                "Donations",
                0,
                1,
                {},
                {},
                persistentListOf(
                    CheckoutAddOnPriceTypeQuantityProps(
                        "\$10 Donation",
                        BigDecimal("10"),
                        "1",
                        true,
                        {},
                    ),
                    CheckoutAddOnPriceTypeQuantityProps(
                        "\$20 Donation",
                        BigDecimal("20"),
                        "",
                        true,
                        {},
                    ),
                    CheckoutAddOnPriceTypeQuantityProps(
                        "\$30 Donation",
                        BigDecimal("30"),
                        "",
                        true,
                        {},
                    ),
                ),
                "1",
            )
        )
    }
}
