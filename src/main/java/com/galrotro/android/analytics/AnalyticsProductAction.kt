/*
 * Parcelable record of a product action and its transaction id, with nullable shipping, tax and
 * revenue amounts.
 */
package com.galrotro.android.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnalyticsProductAction(
    val action: String,
    val transactionId: String,
    val transactionShipping: Double?,
    val transactionTax: Double?,
    val transactionRevenue: Double?
) : Parcelable
