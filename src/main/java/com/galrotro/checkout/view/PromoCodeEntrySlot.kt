package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import com.galrotro.checkout.presentation.props.PromoCodesProps
import com.galrotro.presentation.props.AsyncProps

// Shows the promo code entry once loaded, if the order is eligible for promo codes.
class PromoCodeEntrySlot(
    private val input: AsyncProps<*, *>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override operator fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val inputScopedValue = input
        // Loading or failed promo data draws nothing and opens no group.
        if (inputScopedValue is AsyncProps.Success<*>) {
            composer.startReplaceableGroup(-1833976257)

            // Input must wrap PromoCodesProps; any other data type throws a ClassCastException
            // here.
            val promoCodesProps = inputScopedValue.data as PromoCodesProps

            // Loaded but ineligible orders still open and close the group empty.
            if (promoCodesProps.eligibleForPromoCodes) {
                PromoCodeComposables.PromoCodeEntry(
                    promoCodesProps,
                    composer,
                    56
                )
            }
            composer.endReplaceableGroup()
        }
    }
}
