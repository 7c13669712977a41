/*
 * Holds the listing payload that kotlinx.serialization decodes from JSON, and lets it move between
 * Android components as a Parcelable through hand-written marshalling. writeToParcel emits every
 * property in declaration order. Creator.createFromParcel rebuilds the object from constructor
 * arguments read back in exactly that order, so the two sequences form one untagged format. Nested
 * types are flattened through their own writeToParcel methods and creators, and maps come back as
 * LinkedHashMap so their iteration order survives the round trip.
 */
package com.galrotro.domain.common.model.listings

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.json.adapter.BooleanAsIntSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with a `= null` default may be absent from the JSON. The others, including the
 * nullable shouldRedirectToMobileWeb, have no default, so under kotlinx.serialization's default
 * settings a missing key fails decoding. The four flag properties go through
 * BooleanAsIntSerializer instead of the standard Boolean serializer.
 */
@Serializable
data class ApiListingResponse(
    @SerialName("affirm_eligibility")
    val affirmEligibility: AffirmEligibility,

    val availability: ApiAvailability,

    @SerialName("bucket_labels")
    val bucketLabels: Map<String, String>,

    @SerialName("best_seat_sort_enabled")
    @Serializable(BooleanAsIntSerializer::class)
    val isBestSeatSortEnabled: Boolean,

    @SerialName("deal_quality")
    @Serializable(BooleanAsIntSerializer::class)
    val isDealQuality: Boolean,

    @SerialName("delivery_info")
    val deliveryInfo: Map<String, DeliveryInfo>,

    @SerialName("promo_codes_enabled")
    @Serializable(BooleanAsIntSerializer::class)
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

    @SerialName("seat_details")
    val seatDetails: Map<String, ApiSeatDetails>? = null,

    @SerialName("seat_features")
    val seatFeatures: Map<String, ApiSeatFeature>? = null,

    val seatviews: Map<String, Map<String, String>>,

    @SerialName("seatviews_image_url_formats")
    val seatviewsImageUrlFormats: Map<String, String>? = null,

    @SerialName("static_map_uri_formats")
    val staticMapUriFormats: Map<String, String>,

    @SerialName("tracking")
    val trackingInfo: ApiTrackingInfo? = null,

    @SerialName("redirect_to_mobile_web")
    @Serializable(BooleanAsIntSerializer::class)
    val shouldRedirectToMobileWeb: Boolean?,

    @SerialName("event_info_banner")
    val eventInfoBanner: ApiEventInfoBanner? = null,

    val ugc: Map<String, List<ApiUgcSubmission>>? = null,

    val currency: ApiCurrency? = null,
) : Parcelable {
    // Always reports 0, so no special contents such as file descriptors are flagged for this
    // object.
    override fun describeContents(): Int = 0

    // Nullable values are preceded by a 1/0 presence flag; collections by their size.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Non-null nested objects are written with no presence flag, so the reader calls their
        // creators unconditionally at the same position.
        affirmEligibility.writeToParcel(dest, flags)
        availability.writeToParcel(dest, flags)
        // Example: {"a" to "x", "b" to "y"} is written as 2, "a", "x", "b", "y", and the reader
        // uses the leading count to know how many pairs to consume.
        dest.writeInt(bucketLabels.size)
        for ((key, value) in bucketLabels) {
            dest.writeString(key)
            dest.writeString(value)
        }
        // Booleans are stored as an int, 1 for true and 0 for false, and the reader maps any
        // nonzero value back to true.
        dest.writeInt(if (isBestSeatSortEnabled) 1 else 0)
        dest.writeInt(if (isDealQuality) 1 else 0)
        dest.writeInt(deliveryInfo.size)
        for ((key, value) in deliveryInfo) {
            dest.writeString(key)
            value.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isPromoCodesEnabled) 1 else 0)
        // Only the size prefixes the items, and each ApiListing then writes its own fields inline,
        // so a mismatch between an item's writer and its creator would shift every later read in
        // this parcel.
        dest.writeInt(listings.size)
        for (item in listings) item.writeToParcel(dest, flags)
        // For a nullable list the flag comes before the size: null writes just 0, while a list of
        // three markets writes 1, 3 and then the three items.
        markets?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (item in it) item.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeInt(marks.size)
        for (item in marks) item.writeToParcel(dest, flags)
        // mobileCheckouts uses Parcel's own list encoding instead of the flag scheme;
        // writeStringList records a null list as a size of -1, which createStringArrayList turns
        // back into null.
        dest.writeStringList(mobileCheckouts)
        pills?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            // Pills go through writeParcelable, which also records each item's class name, unlike
            // the other nested values here that are written inline through their own
            // writeToParcel.
            for (item in it) dest.writeParcelable(item, flags)
        } ?: dest.writeInt(0)
        dest.writeInt(pluralBucketLabels.size)
        for ((key, value) in pluralBucketLabels) {
            dest.writeString(key)
            dest.writeString(value)
        }
        dest.writeInt(prettySellerNames.size)
        for ((key, value) in prettySellerNames) {
            dest.writeString(key)
            dest.writeString(value)
        }
        primaryLink?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // Written without a flag because primaryListingFilter is non-null, and it sits between
        // primaryLink and seatDetails to match the reader's order.
        primaryListingFilter.writeToParcel(dest, flags)
        seatDetails?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for ((key, value) in it) {
                dest.writeString(key)
                value.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        seatFeatures?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for ((key, value) in it) {
                dest.writeString(key)
                value.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        // seatviews is a map of maps: the outer size, then for each key its inner map's size and
        // pairs, so {"s1" to {"w" to "u"}} becomes 1, "s1", 1, "w", "u".
        dest.writeInt(seatviews.size)
        for ((key, value) in seatviews) {
            dest.writeString(key)
            dest.writeInt(value.size)
            for ((innerKey, innerValue) in value) {
                dest.writeString(innerKey)
                dest.writeString(innerValue)
            }
        }
        seatviewsImageUrlFormats?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for ((key, value) in it) {
                dest.writeString(key)
                dest.writeString(value)
            }
        } ?: dest.writeInt(0)
        dest.writeInt(staticMapUriFormats.size)
        for ((key, value) in staticMapUriFormats) {
            dest.writeString(key)
            dest.writeString(value)
        }
        trackingInfo?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // A nullable Boolean takes up to two ints: null writes 0, false writes 1 then 0, and true
        // writes 1 then 1.
        shouldRedirectToMobileWeb?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        eventInfoBanner?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // ugc nests a list under each key, so after the presence flag and map size each entry
        // writes its key, its list size and then its submissions.
        ugc?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for ((key, value) in it) {
                dest.writeString(key)
                dest.writeInt(value.size)
                for (item in value) item.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        currency?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    // Arguments in the constructor call below are evaluated left to right, so their order is the
    // read order and must stay aligned with the write sequence in writeToParcel.
    class Creator : Parcelable.Creator<ApiListingResponse> {
        /**
         * parcelableCreator<T>() from kotlinx.parcelize fetches the CREATOR of T and is used
         * alongside direct X.CREATOR references. The !! on each map key and value read relies on
         * the writer storing only non-null Strings from those maps.
         */
        override fun createFromParcel(parcel: Parcel): ApiListingResponse = ApiListingResponse(
            parcelableCreator<AffirmEligibility>().createFromParcel(parcel),
            parcelableCreator<ApiAvailability>().createFromParcel(parcel),
            parcel.readInt().let { count ->
                LinkedHashMap<String, String>(count)
                    .apply { repeat(count) { put(parcel.readString()!!, parcel.readString()!!) } }
            },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt().let { count ->
                LinkedHashMap<String, DeliveryInfo>(count)
                    .apply { repeat(count) { put(parcel.readString()!!, DeliveryInfo.CREATOR.createFromParcel(parcel)) } }
            },
            parcel.readInt() != 0,
            parcel.readInt().let { count ->
                ArrayList<ApiListing>(count)
                    .apply { repeat(count) { add(parcelableCreator<ApiListing>().createFromParcel(parcel)) } }
            },
            if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                ArrayList<ApiMarket>(count)
                    .apply { repeat(count) { add(ApiMarket.CREATOR.createFromParcel(parcel)) } }
            },
            parcel.readInt().let { count ->
                ArrayList<ApiMark>(count)
                    .apply { repeat(count) { add(ApiMark.CREATOR.createFromParcel(parcel)) } }
            },
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                ArrayList<ApiPillFilter>(count)
                    .apply {
                        // Reads one class-tagged pill per count, resolving the recorded class name
                        // with the class loader that loaded ApiListingResponse; a null result
                        // throws through the !! assertion.
                        repeat(count) {
                            add(parcel.readParcelable<ApiPillFilter>(ApiListingResponse::class.java.classLoader)!!)
                        }
                    }
            },
            parcel.readInt().let { count ->
                LinkedHashMap<String, String>(count)
                    .apply { repeat(count) { put(parcel.readString()!!, parcel.readString()!!) } }
            },
            parcel.readInt().let { count ->
                LinkedHashMap<String, String>(count)
                    .apply { repeat(count) { put(parcel.readString()!!, parcel.readString()!!) } }
            },
            if (parcel.readInt() == 0) null else parcelableCreator<ApiPrimaryLink>().createFromParcel(parcel),
            PrimaryListingFilterConfig.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                LinkedHashMap<String, ApiSeatDetails>(count)
                    .apply { repeat(count) { put(parcel.readString()!!, parcelableCreator<ApiSeatDetails>().createFromParcel(parcel)) } }
            },
            if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                LinkedHashMap<String, ApiSeatFeature>(count)
                    .apply { repeat(count) { put(parcel.readString()!!, ApiSeatFeature.CREATOR.createFromParcel(parcel)) } }
            },
            parcel.readInt().let { count ->
                LinkedHashMap<String, Map<String, String>>(count)
                    .apply {
                        // Each inner map is read in full before moving to the next outer key,
                        // mirroring the nested loop in writeToParcel.
                        repeat(count) {
                            val key = parcel.readString()!!
                            val value = parcel.readInt().let { innerCount ->
                                LinkedHashMap<String, String>(innerCount)
                                    .apply { repeat(innerCount) { put(parcel.readString()!!, parcel.readString()!!) } }
                            }
                            put(key, value)
                        }
                    }
            },
            if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                LinkedHashMap<String, String>(count)
                    .apply { repeat(count) { put(parcel.readString()!!, parcel.readString()!!) } }
            },
            parcel.readInt().let { count ->
                LinkedHashMap<String, String>(count)
                    .apply { repeat(count) { put(parcel.readString()!!, parcel.readString()!!) } }
            },
            if (parcel.readInt() == 0) null else ApiTrackingInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcelableCreator<ApiEventInfoBanner>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                LinkedHashMap<String, List<ApiUgcSubmission>>(count)
                    .apply {
                        // Each ugc key is followed by its own list size, so the inner repeat
                        // consumes exactly that many submissions before the next key is read.
                        repeat(count) {
                            put(
                                parcel.readString()!!,
                                parcel.readInt().let { innerCount ->
                                    ArrayList<ApiUgcSubmission>(innerCount)
                                        .apply { repeat(innerCount) { add(ApiUgcSubmission.CREATOR.createFromParcel(parcel)) } }
                                }
                            )
                        }
                    }
            },
            if (parcel.readInt() == 0) null else parcelableCreator<ApiCurrency>().createFromParcel(parcel),
        )

        /**
         * Supplies the typed array Parcel needs when reading arrays of this type, with every slot
         * starting as null.
         */
        override fun newArray(size: Int): Array<ApiListingResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiListingResponse> = Creator()
    }
}
