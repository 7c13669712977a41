package com.galrotro.android.bulkticketsale.listing.core.repository

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One listing's entry in [BulkUpdatePricingStrategyResponse], keyed there by listing id. Its
 * contents are not read: a successful update is all the caller acts on.
 */
@Parcelize
@Serializable
public class BulkUpdatePricingStrategyListing : Parcelable
