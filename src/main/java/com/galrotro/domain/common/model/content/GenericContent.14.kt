package com.galrotro.domain.common.model.content

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

object GenericContent {
    @Serializable
    @JsonClassDiscriminator("data_type")
    sealed class Item : Parcelable {
        @Serializable
        @JsonClassDiscriminator("data_type")
        sealed class ItemGeneric : Item() {
            @Serializable
            class ItemCarousel(
                @SerialName("value")
                val value: List<CarouselItem>
            ) : ItemGeneric(), Parcelable {
                @Serializable
                @JsonClassDiscriminator("type")
                sealed class CarouselItem : Parcelable {
                    /**
                     * A missing "items" key in the JSON deserializes to an empty list.
                     */
                    @Serializable
                    @SerialName("featured_card")
                    data class FeaturedCard(
                        @SerialName("action") val action: ItemAction.Action?,
                        @SerialName("banner") val banner: ItemImage?,
                        @SerialName("price_background_color") val priceBackgroundColor: String?,
                        @SerialName("price_description") val priceDescription: String?,
                        @SerialName("price_label") val priceLabel: String?,
                        @SerialName("price_label_color") val priceLabelColor: String?,
                        @SerialName("primary_title") val primaryTitle: String?,
                        @SerialName("promotional_title") val promotionalTitle: String?,
                        @SerialName("promotional_title_color") val promotionalTitleColor: String?,
                        @SerialName("secondary_title") val secondaryTitle: String?,
                        @SerialName("items") val items: List<Item> = emptyList()
                    ) : CarouselItem() {
                        override fun describeContents(): Int = 0

                        /**
                         * Every value is written in a fixed order, and the reader must consume
                         * them in exactly this order. Inserting or reordering a field shifts every
                         * later read.
                         */
                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            // A null action is written as a null marker, so it reads back as null.
                            parcel.writeParcelable(action, flags)
                            // Presence flag, then the banner's own fields
                            if (banner == null) {
                                parcel.writeInt(0)
                            } else {
                                parcel.writeInt(1)
                                // The banner is written without its class name, so the reader must
                                // rebuild it directly as ItemImage.
                                banner.writeToParcel(parcel, flags)
                            }
                            parcel.writeString(priceBackgroundColor)
                            parcel.writeString(priceDescription)
                            parcel.writeString(priceLabel)
                            parcel.writeString(priceLabelColor)
                            parcel.writeString(primaryTitle)
                            parcel.writeString(promotionalTitle)
                            parcel.writeString(promotionalTitleColor)
                            parcel.writeString(secondaryTitle)
                            // The count comes first so the reader knows how many items follow. An
                            // empty list writes 0 and nothing after it.
                            parcel.writeInt(items.size)
                            // writeParcelable records each item's concrete class, so every subtype
                            // of Item comes back as its own type.
                            items.forEach { item ->
                                parcel.writeParcelable(item, flags)
                            }
                        }
                    }

                }
            }

        }
    }
}
