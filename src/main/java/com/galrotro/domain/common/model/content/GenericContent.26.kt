package com.galrotro.domain.common.model.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

public object GenericContent {
    /**
     * SerialName values are the JSON strings, so a constant can be renamed freely but changing a
     * SerialName changes what is read and written.
     */
    @Serializable
    public enum class Type {
        @SerialName(value = "label_value")
        LABEL_VALUE,

        @SerialName(value = "label_value_multiline")
        LABEL_VALUE_MULTILINE,

        @SerialName(value = "label")
        LABEL,

        @SerialName(value = "headline")
        HEADLINE,

        @SerialName(value = "paragraph")
        PARAGRAPH,

        @SerialName(value = "line_items")
        LINE_ITEMS,

        @SerialName(value = "button")
        BUTTON,

        @SerialName(value = "location")
        LOCATION,

        @SerialName(value = "keyline")
        KEYLINE,

        @SerialName(value = "image")
        IMAGE,

        @SerialName(value = "carousel")
        CAROUSEL,

        @SerialName(value = "bulleted_item")
        BULLETED_ITEM,

        @SerialName(value = "list")
        LIST,

        @SerialName(value = "row_compact")
        ROW_COMPACT,

        @SerialName(value = "row")
        ROW,
    }

    @Serializable
    @JsonClassDiscriminator(discriminator = "data_type")
    public sealed class Item : Parcelable {
        @Serializable
        @Parcelize
        public data class ItemLineItems(
            override val type: GenericContent.Type?,
            override val rawValue: String?,
            override val important: Boolean?,
            public val label: String?,
            public val `value`: List<LineItem>?,
        ) : Item(), Parcelable {

            @Serializable
            public enum class Type(public val serializedName: String) {
                @SerialName(value = "line_item")
                LINE_ITEM("line_item"),

                @SerialName(value = "total")
                TOTAL("total"),
            }
        }

        @Serializable
        @SerialName(value = "list")
        @Parcelize
        public data class ItemList(
            override val type: GenericContent.Type?,
            @SerialName(value = "raw_value")
            override val rawValue: String?,
            override val important: Boolean?,
            public val items: List<ItemGeneric.ItemRow>,
        ) : Item(), Parcelable
    }
}
