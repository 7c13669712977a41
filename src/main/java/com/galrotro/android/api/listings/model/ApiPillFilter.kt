/*
 * Models the pill-shaped listing filters from the API as a sealed family of Parcelable data
 * classes that kotlinx.serialization decodes polymorphically. The JSON field "key" picks the
 * subclass by its serial name, and the shared key getter reads that same name back from the
 * runtime class, so a decoded filter reports the discriminator it was decoded from. Each variant
 * carries display text, a numeric id and an optional icon URL. The range and resale variants add a
 * required metadata object, and Prompt groups four variants under one subtype.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import com.galrotro.domain.common.model.listings.ApiPillFilterBase
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * With default Json settings, an object whose "key" matches none of the serial names below fails
 * to decode with a SerializationException.
 */
@Serializable
@JsonClassDiscriminator("key")
public sealed class ApiPillFilter : Parcelable, ApiPillFilterBase {

    /**
     * The "key" this filter is told apart by in JSON, i.e. the serial name of its class. Only a
     * getter, so it is neither serialized nor parcelled on its own.
     */
    override val key: String
        get() = kotlinx.serialization.serializer(javaClass).descriptor.serialName

    /**
     * "display" and "id" have no defaults, so JSON missing either of them fails to decode, while a
     * missing "icon_url" becomes null.
     */
    @SerialName("spatial_collection")
    @Serializable
    @Parcelize
    public data class SpatialCollection(
        override val display: String,
        @SerialName("icon_url")
        override val iconUrl: String? = null,
        override val id: Long,
    ) : ApiPillFilter()

    /**
     * Here id comes before iconUrl, unlike in the sibling variants, so build it with named
     * arguments rather than by position.
     */
    @SerialName("access_code")
    @Serializable
    @Parcelize
    public data class AccessCode(
        override val display: String,
        override val id: Long,
        @SerialName("icon_url")
        override val iconUrl: String? = null,
    ) : ApiPillFilter()

    @SerialName("accessibility")
    @Serializable
    @Parcelize
    public data class Accessibility(
        override val display: String,
        @SerialName("icon_url")
        override val iconUrl: String? = null,
        override val id: Long,
    ) : ApiPillFilter()

    @SerialName("with_fees_option")
    @Serializable
    @Parcelize
    public data class WithFees(
        override val display: String,
        @SerialName("icon_url")
        override val iconUrl: String? = null,
        override val id: Long,
    ) : ApiPillFilter()

    @Serializable
    @Parcelize
    public data class Other(
        override val display: String,
        @SerialName("icon_url")
        override val iconUrl: String? = null,
        override val id: Long,
    ) : ApiPillFilter()

    /**
     * metadata has no default, so a price_adjustment object without it fails to decode.
     */
    @SerialName("price_adjustment")
    @Serializable
    @Parcelize
    public data class PriceRange(
        override val display: String,
        public val metadata: ApiPillFilterPriceRangeMetadata,
        @SerialName("icon_url")
        override val iconUrl: String? = null,
        override val id: Long,
    ) : ApiPillFilter()

    /**
     * metadata is declared first here, which only matters for positional construction, since JSON
     * fields are matched by name.
     */
    @SerialName("box_office")
    @Serializable
    @Parcelize
    public data class ShowOrHideResale(
        public val metadata: ApiPillFilterShowOrHideResaleMetadata,
        override val display: String,
        @SerialName("icon_url")
        override val iconUrl: String? = null,
        override val id: Long,
    ) : ApiPillFilter()

    @SerialName("best_seats_adjustment")
    @Serializable
    @Parcelize
    public data class ExpectedValueRange(
        override val display: String,
        public val metadata: ApiPillFilterRangeMetadata,
        @SerialName("icon_url")
        override val iconUrl: String? = null,
        override val id: Long,
    ) : ApiPillFilter()

    /**
     * Although declared directly in ApiPillFilter, it extends Prompt, so it matches `is Prompt`
     * checks and when-branches on Prompt.
     */
    @SerialName("prime_ppt")
    @Serializable
    @Parcelize
    public data class Prime(
        override val display: String,
        @SerialName("icon_url")
        override val iconUrl: String? = null,
        override val id: Long,
    ) : Prompt()

    /**
     * Being sealed, a when over Prompt is exhaustive once it covers Vip, Bundle, Quantity and
     * Prime.
     */
    public sealed class Prompt : ApiPillFilter() {
        // Nesting inside Prompt does not change the JSON key, which comes only from @SerialName.
        @SerialName("vip_ppt")
        @Serializable
        @Parcelize
        public data class Vip(
            override val display: String,
            @SerialName("icon_url")
            override val iconUrl: String? = null,
            override val id: Long,
        ) : Prompt()

        @SerialName("bundle_ppt")
        @Serializable
        @Parcelize
        public data class Bundle(
            override val display: String,
            @SerialName("icon_url")
            override val iconUrl: String? = null,
            override val id: Long,
        ) : Prompt()

        @SerialName("quantity_prompt")
        @Serializable
        @Parcelize
        public data class Quantity(
            override val display: String,
            @SerialName("icon_url")
            override val iconUrl: String? = null,
            override val id: Long,
        ) : Prompt()
    }
}
