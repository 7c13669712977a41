/*
 * Kotlin types that JSON listings responses decode into through kotlinx.serialization. They are
 * also Parcelable, so a decoded response can be passed through Android Bundles or Intents.
 * LegacyListingsResponse holds the listings, markets, sale modes and feature flags. The nested
 * types model return policies, experiments, listing categories and the primary-listing filter
 * setup. Keys missing from the JSON take the constructor defaults.
 */
package com.galrotro.maps.model.response

import android.os.Parcelable
import com.galrotro.domain.common.model.listings.market.LegacyMarket
import com.galrotro.domain.common.date.LocalDateSerializer
import com.galrotro.domain.common.model.event.LegacyEventSaleMode
import com.galrotro.domain.common.model.event.LegacyEventSaleModeSerializer
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.listing.LegacyListingAvailability
import com.galrotro.listing.model.listing.LegacyListingMark
import com.galrotro.listing.model.listing.LegacyPrimaryLink
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * Nullable fields with empty-collection defaults are empty when their key is absent, but null when
 * the JSON holds an explicit null, so readers must handle both. JSON object keys are strings, so
 * for bucket_labels the serializer parses each key as an Int: {"1":"Front"} becomes mapOf(1 to
 * "Front").
 */
@Serializable
@Parcelize
data class LegacyListingsResponse(
    @SerialName(value = "listings") val listings: List<LegacyListing>? = mutableListOf(),
    @SerialName(value = "deal_quality") val dealQualityEnabled: Boolean = true,
    @SerialName(value = "primary_link") val primaryMarketLink: LegacyPrimaryLink? = null,
    @SerialName(value = "pretty_seller_names") val prettySellerNames: Map<String, String>? = HashMap(),
    @SerialName(value = "seatviews") val seatViews: Map<String, Map<String, String>>? = HashMap(),
    @SerialName(value = "markets") val allMarkets: List<LegacyMarket>? = mutableListOf(),
    @SerialName(value = "promo_codes_enabled") val promoCodesEnabled: Boolean = false,
    @SerialName(value = "availability") val availability: LegacyListingAvailability? = null,
    @SerialName(value = "sale_modes") val saleModes: List<@Serializable(with = LegacyEventSaleModeSerializer::class) LegacyEventSaleMode>? = mutableListOf(),
    @SerialName(value = "marks") val listingMarks: List<LegacyListingMark>? = mutableListOf(),
    @SerialName(value = "best_seat_sort_enabled") val bestSeatSortEnabled: Boolean = false,
    @SerialName(value = "bucket_labels") val bucketLabels: Map<Int, String> = emptyMap(),
    @SerialName(value = "display_return_policy_id") val displayReturnPolicyId: Long? = null,
    @SerialName(value = "return_ineligible_text") val returnIneligibleText: String? = null,
    @SerialName(value = "return_policies") val returnPolicies: Set<LegacyReturnPolicy.Eligible>? = null,
    @SerialName(value = "experiments") val experiments: List<LegacyExperiment>? = null,
    @SerialName(value = "listing_categories") val categories: List<Category>? = null,
    @SerialName(value = "primary_listing_filter") val primaryListingFilterConfig: PrimaryListingFilterConfig? = null,
    @SerialName(value = "static_map_uri_formats") val staticMapUriFormats: Map<String, String> = HashMap()
) : Parcelable {

    // Only Eligible is referenced by a response field (returnPolicies). The sealed base itself
    // carries no @Serializable annotation.
    sealed class LegacyReturnPolicy : Parcelable {
        /**
         * Every property is required. returnUntil is decoded by LocalDateSerializer, and the JSON
         * key rich_detail_display_body fills detailDisplayBody.
         */
        @Serializable
        @Parcelize
        data class Eligible(
            @SerialName(value = "id") val id: Long,
            @SerialName(value = "eligible_for_return_until_utc") @Serializable(with = LocalDateSerializer::class) val returnUntil: Date,
            @SerialName(value = "summary_display_title") val summaryDisplayTitle: String,
            @SerialName(value = "summary_display_body") val summaryDisplayBody: String,
            @SerialName(value = "detail_display_title") val detailDisplayTitle: String,
            @SerialName(value = "rich_detail_display_body") val detailDisplayBody: String,
        ) : LegacyReturnPolicy()

        /**
         * Holds only the rich ineligibility text, read from rich_return_ineligible_text.
         */
        @Serializable
        @Parcelize
        data class Ineligible(
            @SerialName(value = "rich_return_ineligible_text") val ineligibleText: String,
        ) : LegacyReturnPolicy()

        @Parcelize
        object DontShow : LegacyReturnPolicy()
    }

    // experiment has no default, so an entry without experiment_name fails to decode. A missing
    // experience_key leaves experience null.
    @Serializable
    @Parcelize
    data class LegacyExperiment(
        @SerialName(value = "experience_key") val experience: Experience? = null,
        @SerialName(value = "experiment_name") val experiment: String,
    ) : Parcelable {
        /**
         * SWAPS is the only experience value this enum defines.
         */
        @Serializable
        enum class Experience {
            SWAPS
        }
    }

    // Without @SerialName, the property names are the JSON keys themselves. listing_ids may be
    // null, but the other three keys must be present.
    @Serializable
    @Parcelize
    data class Category(
        val title: String,
        val listing_ids: List<String>?,
        val show_premium_modal: Boolean,
        val autozoom: Boolean
    ) : Parcelable

    // All three keys are required, so a primary_listing_filter object missing any one of them
    // fails to decode.
    @Serializable
    @Parcelize
    data class PrimaryListingFilterConfig(
        @SerialName("filter_default") val filterDefault: PrimaryFilterDefault,
        @SerialName("mark_primary_listings") val displayPrimarySecondaryDisambiguation: Boolean,
        @SerialName("show_primary_filter") val showPrimaryFilter: Boolean
    ) : Parcelable {
        @Serializable
        enum class PrimaryFilterDefault {
            /**
             * These constant names are matched exactly against the JSON strings for
             * filter_default.
             */
            ALL, PRIMARY_ONLY, SECONDARY_ONLY
        }
    }
}
