/*
 * Composes a single add-on quantity view for a $10 donation with no entered count, an adjustable
 * quantity and a change callback that does nothing. As with the donation list, the body is skipped
 * when bits 0, 1 and 3 of changed read 0b0010 while the composer is skipping. Otherwise it is
 * wrapped in trace events that share lambda_3's key.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.galrotro.legacy.checkout.presentation.CheckoutAddOnPriceTypeQuantityProps

import java.math.BigDecimal

internal object CheckoutAddOnsDonationViewContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -106178213,
                    changed,
                    -1,
                    "com.galrotro.legacy.checkout.view.compose.ComposableSingletons\$CheckoutAddOnsComposablesKt.lambda-3.<anonymous> (CheckoutAddOnsComposables.kt:200)"
                )
            }

            // The constant 56 is passed as flags whatever this call's own changed value is.
            CheckoutAddOnsComposables.AddOnPriceTypeQuantityView(
                CheckoutAddOnPriceTypeQuantityProps(
                    name = "\$10 Donation",
                    price = BigDecimal(10),
                    enteredQuantityCount = "",
                    isQuantityAdjustable = true,
                    onChangeCount = { }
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
