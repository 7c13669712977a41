/*
 * Holds one listings result as a data class that kotlinx.serialization decodes and that Android
 * can pass between components as a Parcelable.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only saleModes has a default, so under default decoding settings every other field, including
 * the nullable ones, must be present in the input, and saleModes falls back to null when absent.
 */
@Serializable
@Parcelize
data class ListingsResponse(
    val affirmEligibility: AffirmEligibility,
    val listings: List<Listing>,
    val isDealQualityEnabled: Boolean,
    val primaryMarketLink: ApiPrimaryLink?,
    val mobileCheckouts: List<String>,
    val promoCodesEnabled: Boolean,
    val availability: ApiAvailability,
    val isBestSeatSortEnabled: Boolean,
    val bucketLabels: Map<DealQualityBucket, String>,
    val experiments: List<Experiment>,
    val returnPolicy: ReturnPolicy,
    val adaSubtypes: List<String>,
    val hasObstructedView: Boolean,
    val pills: List<Pill>,
    val packages: Set<ListingsPackage>,
    val primaryListingFilterConfig: PrimaryListingFilterConfig,
    val sectionMapUri: String,
    val rowMapUri: String,
    val shouldRedirectToMobileWeb: Boolean?,
    val saleModes: List<EventSaleMode>? = null,
) : Parcelable
