package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.PromoCodesProps
import com.galrotro.presentation.props.AsyncProps

// Shows the promo code entry once loaded, if the order is eligible for promo codes.
@Composable
internal fun promoCodesContent(input: AsyncProps<*, *>) {
    val inputScopedValue = input
    // Loading or failed promo data draws nothing.
    if (inputScopedValue is AsyncProps.Success<*>) {
        // Input must wrap PromoCodesProps; any other data type throws a ClassCastException
        // here.
        val promoCodesProps = inputScopedValue.data as PromoCodesProps

        // Loaded but ineligible orders draw nothing.
        if (promoCodesProps.eligibleForPromoCodes) {
            PromoCodeComposables.PromoCodeEntry(
                promoCodesProps
            )
        }
    }
}
