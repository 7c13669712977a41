/*
 * Models the filter pills returned by a listings API as a closed hierarchy that
 * kotlinx.serialization decodes polymorphically and Android can pass between components as
 * Parcelables. The JSON "key" field picks the subclass by matching it against each subclass's
 * serial name. Every variant carries display text, an optional icon URL, a numeric id and a key,
 * and only the box-office variant adds metadata. Prompt groups the prompt-style variants so
 * callers can match them together.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator(discriminator = "key")
sealed class ApiPillFilter : Parcelable, ApiPillFilterBase {

    /**
     * Nested sealed subtype whose own variants, plus Prime declared below, all satisfy an is
     * Prompt check.
     */
    sealed class Prompt : ApiPillFilter() {
        /**
         * icon_url may be absent from the payload and then decodes to null, while display, id and
         * key have no defaults, so a payload missing any of them fails to decode; the same holds
         * for every variant here.
         */
        @Parcelize
        @Serializable
        @SerialName("bundle_ppt")
        data class Bundle(
            override val display: String,
            @SerialName("icon_url")
            override val iconUrl: String? = null,
            override val id: Long,
            override val key: String
        ) : Prompt()

        @Parcelize
        @Serializable
        @SerialName("quantity_prompt")
        data class Quantity(
            override val display: String,
            @SerialName("icon_url")
            override val iconUrl: String? = null,
            override val id: Long,
            override val key: String
        ) : Prompt()

        @Parcelize
        @Serializable
        @SerialName("vip_ppt")
        data class Vip(
            override val display: String,
            @SerialName("icon_url")
            override val iconUrl: String? = null,
            override val id: Long,
            override val key: String
        ) : Prompt()
    }

    /**
     * Declared beside Prompt rather than inside it, yet it extends Prompt, so it is named
     * ApiPillFilter.Prime but still matches Prompt in when branches.
     */
    @Parcelize
    @Serializable
    @SerialName("prime_ppt")
    data class Prime(
        override val display: String,
        @SerialName("icon_url")
        override val iconUrl: String? = null,
        override val id: Long,
        override val key: String
    ) : Prompt()

    @Parcelize
    @Serializable
    @SerialName("accessibility")
    data class Accessibility(
        override val display: String,
        @SerialName("icon_url")
        override val iconUrl: String? = null,
        override val id: Long,
        override val key: String
    ) : ApiPillFilter()

    /**
     * Lists id before iconUrl, unlike its siblings; JSON fields are matched by name, so the order
     * makes no difference when decoding.
     */
    @Parcelize
    @Serializable
    @SerialName("access_code")
    data class AccessCode(
        override val display: String,
        override val id: Long,
        @SerialName("icon_url")
        override val iconUrl: String? = null,
        override val key: String
    ) : ApiPillFilter()

    @Parcelize
    @Serializable
    @SerialName("seat_features")
    data class Perks(
        override val display: String,
        @SerialName("icon_url")
        override val iconUrl: String? = null,
        override val id: Long,
        override val key: String
    ) : ApiPillFilter()

    /**
     * The only variant with extra data: metadata has no default, so a "box_office" payload without
     * it cannot be decoded.
     */
    @Parcelize
    @Serializable
    @SerialName("box_office")
    data class ShowOrHideResale(
        val metadata: ApiPillFilterShowOrHideResaleMetadata,
        override val display: String,
        @SerialName("icon_url")
        override val iconUrl: String? = null,
        override val id: Long,
        override val key: String
    ) : ApiPillFilter()

    @Parcelize
    @Serializable
    @SerialName("with_fees_option")
    data class WithFees(
        override val display: String,
        @SerialName("icon_url")
        override val iconUrl: String? = null,
        override val id: Long,
        override val key: String
    ) : ApiPillFilter()

    @Parcelize
    @Serializable
    data class Other(
        override val display: String,
        @SerialName("icon_url")
        override val iconUrl: String? = null,
        override val id: Long,
        override val key: String
    ) : ApiPillFilter()

    @Parcelize
    @Serializable
    @SerialName("spatial_collection")
    data class SpatialCollection(
        override val display: String,
        @SerialName("icon_url")
        override val iconUrl: String? = null,
        override val id: Long,
        override val key: String
    ) : ApiPillFilter()

    /**
     * Differs from SpatialCollection only in its plural discriminator value; the two decode to
     * separate types with identical fields.
     */
    @Parcelize
    @Serializable
    @SerialName("spatial_collections")
    data class SpatialCollections(
        override val display: String,
        @SerialName("icon_url")
        override val iconUrl: String? = null,
        override val id: Long,
        override val key: String
    ) : ApiPillFilter()
}
