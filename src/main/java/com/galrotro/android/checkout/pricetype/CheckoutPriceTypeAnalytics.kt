/*
 * Declares an interface with no members, which CheckoutPriceTypeAnalyticsImpl implements.
 */
package com.galrotro.android.checkout.pricetype

interface CheckoutPriceTypeAnalytics
