/*
 * Filter keys from the listings API, which Gson maps through each @SerializedName string rather
 * than the constant name.
 */
package com.galrotro.android.api.listings.model

import com.google.gson.annotations.SerializedName

enum class ApiFilterKey {
    @SerializedName("price_adjustment")
    PRICE_ADJUSTMENT,

    @SerializedName("quantity_prompt")
    QUANTITY_PROMPT,

    @SerializedName("best_seats_adjustment")
    BEST_SEATS_ADJUSTMENT,

    @SerializedName("vip_ppt")
    VIP_PPT,

    @SerializedName("prime_ppt")
    PRIME_PPT,

    @SerializedName("bundle_ppt")
    BUNDLE_PPT,

    @SerializedName("with_fees_option")
    WITH_FEES_OPTION,

    @SerializedName("spatial_collection")
    SPATIAL_COLLECTION,

    /**
     * The wire name "box_office" differs from the constant name, so search by the string when
     * matching server data.
     */
    @SerializedName("box_office")
    SHOW_OR_HIDE_RESALE,

    @SerializedName("accessibility")
    ACCESSIBILITY,

    @SerializedName("access_code")
    ACCESS_CODE
}
