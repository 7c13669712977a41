/*
 * Holds the listings payload decoded from snake_case JSON by kotlinx.serialization, and also
 * travels between Android components as a Parcelable through @Parcelize. Each @SerialName maps a
 * JSON key to a camelCase property. The four flags marked with BooleanAsIntSerializer are read by
 * that serializer instead of the default Boolean decoding. Properties with a default value may be
 * missing from the JSON, while properties without one must be present for decoding to succeed.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import com.galrotro.android.json.adapter.BooleanAsIntSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parcelize writes every constructor property to the parcel, so each nested model type used here
 * must itself be parcelable. shouldRedirectToMobileWeb is nullable but, unlike the other nullable
 * fields, has no default value, so it gets no fallback when its key is absent.
 */
@Parcelize
@Serializable
data class ApiListingResponse(
    @SerialName("affirm_eligibility")
    val affirmEligibility: AffirmEligibility,
    val availability: ApiAvailability,
    @SerialName("bucket_labels")
    val bucketLabels: Map<String, String>,
    @SerialName("display_return_policy_id")
    val displayReturnPolicyId: Long? = null,
    val experiments: List<ApiExperiment>,
    @SerialName("best_seat_sort_enabled")
    @Serializable(with = BooleanAsIntSerializer::class)
    val isBestSeatSortEnabled: Boolean,
    @SerialName("deal_quality")
    @Serializable(with = BooleanAsIntSerializer::class)
    val isDealQuality: Boolean,
    @SerialName("delivery_info")
    val deliveryInfo: Map<String, DeliveryInfo>,
    @SerialName("promo_codes_enabled")
    @Serializable(with = BooleanAsIntSerializer::class)
    val isPromoCodesEnabled: Boolean,
    val listings: List<ApiListing>,
    val markets: List<ApiMarket>? = null,
    val marks: List<ApiMark>,
    @SerialName("mobile_checkouts")
    val mobileCheckouts: List<String>? = null,
    val pills: List<ApiPillFilter>? = null,
    @SerialName("plural_bucket_labels")
    val pluralBucketLabels: Map<String, String>,
    @SerialName("pretty_seller_names")
    val prettySellerNames: Map<String, String>,
    @SerialName("primary_link")
    val primaryLink: ApiPrimaryLink? = null,
    @SerialName("primary_listing_filter")
    val primaryListingFilter: PrimaryListingFilterConfig,
    @SerialName("return_ineligible_text")
    val returnIneligibleText: String? = null,
    @SerialName("return_policies")
    val returnPolicies: List<ApiReturnPolicy>? = null,
    @SerialName("seat_details")
    val seatDetails: Map<String, ApiSeatDetails>? = null,
    @SerialName("seat_features")
    val seatFeatures: Map<String, ApiSeatFeature>? = null,
    val seatviews: Map<String, Map<String, String>>,
    @SerialName("static_map_uri_formats")
    val staticMapUriFormats: Map<String, String>,
    @SerialName("tracking")
    val trackingInfo: ApiTrackingInfo? = null,
    @SerialName("redirect_to_mobile_web")
    @Serializable(with = BooleanAsIntSerializer::class)
    val shouldRedirectToMobileWeb: Boolean?,
) : Parcelable
