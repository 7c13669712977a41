/*
 * Models a listings response that is decoded with kotlinx.serialization and passed between Android
 * components as a Parcelable. Each @SerialName maps a snake_case JSON key onto a Kotlin property.
 * A missing key falls back to the property's default, so most collections start empty rather than
 * null. Nested types describe listing categories, the primary/secondary filter, return policy
 * states and experiments, and they travel in the same parcel as the response.
 */
package com.galrotro.domain.common.model.listings.legacy

import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import com.galrotro.domain.common.model.listings.market.LegacyMarket
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * listings and availability are var, so they can be replaced after decoding; every other property
 * is fixed. An absent key yields the empty default, but an explicit JSON null still gives null for
 * the nullable collections. The JSON object keys of bucket_labels are strings, so a key "3"
 * decodes as the Int 3.
 */
@Serializable
@Parcelize
data class LegacyListingsResponse(
    var listings: List<LegacyListing>? = arrayListOf(),
    @SerialName("deal_quality")
    val dealQualityEnabled: Boolean = true,
    @SerialName("primary_link")
    val primaryMarketLink: LegacyPrimaryLink? = null,
    @SerialName("pretty_seller_names")
    val prettySellerNames: Map<String, String>? = hashMapOf(),
    @SerialName("seatviews")
    val seatViews: Map<String, Map<String, String>>? = hashMapOf(),
    @SerialName("markets")
    val allMarkets: List<LegacyMarket>? = arrayListOf(),
    @SerialName("promo_codes_enabled")
    val promoCodesEnabled: Boolean = false,
    var availability: LegacyListingAvailability? = null,
    @SerialName("marks")
    val listingMarks: List<LegacyListingMark>? = arrayListOf(),
    @SerialName("best_seat_sort_enabled")
    val bestSeatSortEnabled: Boolean = false,
    @SerialName("bucket_labels")
    val bucketLabels: Map<Int, String> = mapOf(),
    @SerialName("display_return_policy_id")
    val displayReturnPolicyId: Long? = null,
    @SerialName("return_ineligible_text")
    val returnIneligibleText: String? = null,
    @SerialName("return_policies")
    val returnPolicies: Set<LegacyReturnPolicy.Eligible>? = null,
    val experiments: List<LegacyExperiment>? = null,
    @SerialName("listing_categories")
    val categories: List<Category>? = null,
    @SerialName("primary_listing_filter")
    val primaryListingFilterConfig: PrimaryListingFilterConfig? = null,
    @SerialName("static_map_uri_formats")
    val staticMapUriFormats: Map<String, String> = hashMapOf(),
) : Parcelable {
    @Serializable
    @Parcelize
    data class Category(val title: String, val listing_ids: List<String>?, val show_premium_modal: Boolean, val autozoom: Boolean) : Parcelable

    // Each of the three properties has no default, so each of their keys must be present in the
    // JSON.
    @Serializable
    @Parcelize
    data class PrimaryListingFilterConfig(
        @SerialName("filter_default")
        val filterDefault: PrimaryFilterDefault,
        @SerialName("mark_primary_listings")
        val displayPrimarySecondaryDisambiguation: Boolean,
        @SerialName("show_primary_filter")
        val showPrimaryFilter: Boolean
    ) : Parcelable {
        /**
         * Decoded by constant name, so the JSON value must match one of these names exactly.
         */
        @Serializable
        enum class PrimaryFilterDefault {
            ALL,
            PRIMARY_ONLY,
            SECONDARY_ONLY
        }
    }

    // The sealed class itself is not serializable, and returnPolicies is typed as a set of
    // Eligible, so that field can never yield Ineligible or DontShow. DontShow has no serializer
    // and exists only as a parcelable state with no data.
    sealed class LegacyReturnPolicy : Parcelable {
        @Serializable
        @Parcelize
        data class Eligible(
            val id: Long,
            @SerialName("eligible_for_return_until_utc")
            @Serializable(with = LocalDateSerializer::class)
            val returnUntil: Date,
            @SerialName("summary_display_title")
            val summaryDisplayTitle: String,
            @SerialName("summary_display_body")
            val summaryDisplayBody: String,
            @SerialName("detail_display_title")
            val detailDisplayTitle: String,
            @SerialName("rich_detail_display_body")
            val detailDisplayBody: String,
        ) : LegacyReturnPolicy()

        @Serializable
        @Parcelize
        data class Ineligible(
            @SerialName("rich_return_ineligible_text")
            val ineligibleText: String
        ) : LegacyReturnPolicy()

        @Parcelize
        object DontShow : LegacyReturnPolicy()
    }

    // experience defaults to null when experience_key is absent, but experiment_name has no
    // default and is required.
    @Serializable
    @Parcelize
    data class LegacyExperiment(
        @SerialName("experience_key")
        val experience: Experience? = null,
        @SerialName("experiment_name")
        val experiment: String
    ) : Parcelable {
        @Serializable
        enum class Experience {
            SWAPS
        }
    }
}
