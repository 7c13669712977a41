/*
 * Holds the result of a bulk pricing strategy update as a map of listings keyed by string, and can
 * be serialized and parcelled.
 */
package com.galrotro.android.bulkticketsale.listing.core.repository

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public data class BulkUpdatePricingStrategyResponse(
    public val listings: Map<String, BulkUpdatePricingStrategyListing>,
) : Parcelable
