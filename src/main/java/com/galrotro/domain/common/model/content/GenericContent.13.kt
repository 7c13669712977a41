package com.galrotro.domain.common.model.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

object GenericContent {

    @Serializable
    @JsonClassDiscriminator(discriminator = "data_type")
    sealed class Item : Parcelable {
        @Serializable
        @JsonClassDiscriminator(discriminator = "data_type")
        sealed class ItemGeneric : Item() {

            @Parcelize
            @Serializable
            @SerialName("carousel")
            data class ItemCarousel(
                override val type: Type?,
                @SerialName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?,
                val value: List<CarouselItem>
            ) : ItemGeneric(), Parcelable {

                @Serializable
                @JsonClassDiscriminator(discriminator = "type")
                sealed class CarouselItem : Parcelable {

                    @Parcelize
                    @Serializable
                    data class FeaturedCard(
                        private val action: ItemAction.Action?,
                        private val banner: ItemImage?,
                        private val priceBackgroundColor: String?,
                        private val priceDescription: String?,
                        private val priceLabel: String?,
                        private val priceLabelColor: String?,
                        private val primaryTitle: String?,
                        private val promotionalTitle: String?,
                        private val promotionalTitleColor: String?,
                        private val secondaryTitle: String?,
                        private val items: List<Item> = listOf(),
                    ) : CarouselItem()
                }
            }
        }
    }
}
