/*
 * Requests focus on the given requester only when the keyboard is reported visible and the pricing
 * strategy is STATIC; otherwise it does nothing.
 */
package com.galrotro.formatting.number.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

import com.galrotro.domain.common.model.sales.PricingStrategyType

internal suspend fun requestFocusForStaticPrice(
    pricingStrategyType: PricingStrategyType,
    focusRequester: FocusRequester,
    isImeVisible: MutableState<Boolean>,
) {
    if (isImeVisible.value) {
        if (pricingStrategyType == PricingStrategyType.STATIC) {
            focusRequester.requestFocus()
        }
    }
}
