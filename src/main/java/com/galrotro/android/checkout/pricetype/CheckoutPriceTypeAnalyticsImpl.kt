/*
 * Holds an Analytics instance and a mutable click id, adding no behavior.
 */
package com.galrotro.android.checkout.pricetype

import com.galrotro.android.analytics.Analytics

class CheckoutPriceTypeAnalyticsImpl(
    @JvmField val analytics: Analytics,
) : CheckoutPriceTypeAnalytics {

    /**
     * Starts null and is exposed as a plain Java field with no accessors.
     */
    @JvmField
    var clickId: Long? = null
}
