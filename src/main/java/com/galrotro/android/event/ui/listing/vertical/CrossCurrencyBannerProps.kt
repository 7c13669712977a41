/*
 * Creates banner props from an event currency and a user currency, or returns null when they
 * cannot be compared or match.
 */
package com.galrotro.android.event.ui.listing.vertical

import com.galrotro.domain.common.model.core.CurrencyCode

data class CrossCurrencyBannerProps(val eventCurrencyCode: String) {
    companion object {
        fun fromCurrencies(eventCurrencyCode: String?, userCurrencyCode: CurrencyCode): CrossCurrencyBannerProps? {
            val userCode = userCurrencyCode.code
            // For example, event "EUR" with user "EUR" gives null, and a null on either side also
            // gives null.
            return if (eventCurrencyCode != null && userCode != null && eventCurrencyCode != userCode) {
                CrossCurrencyBannerProps(eventCurrencyCode = userCode)
            } else {
                null
            }
        }
    }
}
