package com.galrotro.domain.common.model.content

import android.os.Parcelable
import com.galrotro.domain.common.constraint.ColorHex
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

public object GenericContent {
    /**
     * The discriminator is read from "data_type" rather than the default "type", because ItemRow
     * has its own type property, which would clash with a "type" discriminator.
     */
    @Serializable
    @JsonClassDiscriminator(discriminator = "data_type")
    public sealed class Item : Parcelable {
        /**
         * Uses the same discriminator key, so nested generic items are also told apart by
         * "data_type".
         */
        @Serializable
        @JsonClassDiscriminator(discriminator = "data_type")
        public sealed class ItemGeneric : Item() {
            @Parcelize
            @Serializable
            public data class ItemRow(
                public val type: Type?,
                public val rawValue: String?,
                public val important: Boolean?,
                public val value: RowData,
            ) : ItemGeneric() {
                @Parcelize
                @Serializable
                public data class RowData(
                    public val action: ItemAction.Action?,
                    public val image: ItemImage.Image?,
                    public val primaryTitle: List<Title>,
                    public val secondaryTitle: List<Title>?,
                    public val secondaryAction: SecondaryAction?,
                ) : Parcelable {
                    /**
                     * Only text is required; color, money and date default to null, so the JSON
                     * may omit them.
                     */
                    @Parcelize
                    @Serializable
                    public data class Title(
                        public val text: String,
                        public val color: ColorHex? = null,
                        public val money: Money? = null,
                        public val date: Date? = null,
                    ) : Parcelable {
                        /**
                         * The amount is a BigDecimal rather than a floating type, so its decimal
                         * digits are kept exactly.
                         */
                        @Parcelize
                        @Serializable
                        public data class Money(
                            // BigDecimal has no built-in serializer, so it is resolved from the context
                            @Contextual
                            public val value: BigDecimal,
                            @SerialName("currency_code")
                            public val currencyCode: String,
                        ) : Parcelable
                    }
                }
            }
        }
    }
}
