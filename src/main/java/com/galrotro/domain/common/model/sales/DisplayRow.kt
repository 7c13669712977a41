/*
 * Models the rows of a sales display as a closed set of three variants (list, price and text) that
 * travel as polymorphic JSON and as Android parcels. Every variant carries an id, a label,
 * optional attributes and optional information text, plus its own nested Data payload.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.core.Currency
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The "type" field selects the subclass, so {"type":"price",…} decodes to PriceRow; each subclass,
 * not this base, supplies its parceling.
 */
@Serializable
@JsonClassDiscriminator("type")
sealed class DisplayRow : Parcelable {

    abstract val id: String

    abstract val label: String

    /**
     * Each subclass defaults this to null, so a payload without the key decodes to null rather
     * than an empty map.
     */
    abstract val attributes: Map<AttributeKey, List<String>>?

    abstract val informationText: String?

    @Parcelize
    @Serializable
    @SerialName("list")
    data class ListRow(
        override val id: String,
        override val label: String,
        val data: Data,
        override val attributes: Map<AttributeKey, List<String>>? = null,
        @SerialName("information_text")
        override val informationText: String? = null,
    ) : DisplayRow() {

        // Nested Data classes are Parcelable because a parcelized row needs every property to be
        // parcelable.
        @Parcelize
        @Serializable
        data class Data(
            val value: String,
            val items: List<DisplayRowItem>,
        ) : Parcelable
    }

    @Parcelize
    @Serializable
    @SerialName("price")
    data class PriceRow(
        override val id: String,
        override val label: String,
        val data: Data,
        override val attributes: Map<AttributeKey, List<String>>? = null,
        @SerialName("information_text")
        override val informationText: String? = null,
    ) : DisplayRow() {

        /**
         * The contextual amount needs a BigDecimal serializer in the Json instance's serializers
         * module, or encoding and decoding fail.
         */
        @Parcelize
        @Serializable
        data class Data(
            val value: String,
            val quantity: Int? = null,
            @Contextual
            val amount: BigDecimal,
            val currency: Currency,
        ) : Parcelable
    }

    @Parcelize
    @Serializable
    @SerialName("text")
    data class TextRow(
        override val id: String,
        override val label: String,
        val data: Data,
        override val attributes: Map<AttributeKey, List<String>>? = null,
        @SerialName("information_text")
        override val informationText: String? = null,
    ) : DisplayRow() {

        @Parcelize
        @Serializable
        data class Data(
            val value: String,
        ) : Parcelable
    }
}
