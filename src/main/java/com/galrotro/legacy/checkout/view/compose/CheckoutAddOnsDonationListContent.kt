/*
 * Composes an add-on quantity list titled Donations with three fixed rows priced 10, 20 and 30.
 * Its selection bounds run from zero to one, and every callback does nothing. Rendering is skipped
 * when the changed flags and the composer allow it. Otherwise the call is wrapped in trace events
 * when tracing is active.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.galrotro.legacy.checkout.presentation.CheckoutAddOnPriceTypeQuantityListProps
import com.galrotro.legacy.checkout.presentation.CheckoutAddOnPriceTypeQuantityProps

import java.math.BigDecimal

import kotlinx.collections.immutable.persistentListOf

internal object CheckoutAddOnsDonationListContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only bits 0, 1 and 3 are checked. The list is composed unless they read exactly 0b0010
        // while the composer is skipping, and in that case skipToGroupEnd reuses the group's prior
        // output.
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            // The trace key equals the key of lambda_2 in the add-ons singletons, so trace events
            // line up with that lambda instance.
            if (isTraceInProgress()) {
                traceEventStart(
                    -542550380,
                    changed,
                    -1,
                    "com.galrotro.legacy.checkout.view.compose.ComposableSingletons\$CheckoutAddOnsComposablesKt.lambda-2.<anonymous> (CheckoutAddOnsComposables.kt:160)"
                )
            }
            // Only the first row carries an entered count of 1, which matches the list-level
            // enteredQuantityCount of 1 and stays within maxItems 1. Prices use BigDecimal built
            // from whole numbers, so they are exact. The constant 56 is passed as flags and is not
            // derived from this call's changed value.
            CheckoutAddOnsComposables.AddOnPriceTypeQuantityList(
                props = CheckoutAddOnPriceTypeQuantityListProps.Initialized(
                    title = "Donations",
                    minItems = 0,
                    maxItems = 1,
                    onQuantitySelected = { },
                    onQuantityButtonClick = { },
                    addOns = persistentListOf(
                        CheckoutAddOnPriceTypeQuantityProps(
                            name = "\$10 Donation",
                            price = BigDecimal(10),
                            enteredQuantityCount = "1",
                            isQuantityAdjustable = true,
                            onChangeCount = { }
                        ),
                        CheckoutAddOnPriceTypeQuantityProps(
                            name = "\$20 Donation",
                            price = BigDecimal(20),
                            enteredQuantityCount = "",
                            isQuantityAdjustable = true,
                            onChangeCount = { }
                        ),
                        CheckoutAddOnPriceTypeQuantityProps(
                            name = "\$30 Donation",
                            price = BigDecimal(30),
                            enteredQuantityCount = "",
                            isQuantityAdjustable = true,
                            onChangeCount = { }
                        ),
                    ),
                    enteredQuantityCount = "1"
                ),
                composer = composer,
                changed = 56
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
