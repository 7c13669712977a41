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
            data class ItemCarousel(
                override val type: Type?,
                override val rawValue: String,
                override val important: Boolean? = null,
                val value: List<CarouselItem>,
            ) : ItemGeneric(), Parcelable {

                /**
                 * Serialized forms of this hierarchy are told apart by the "type" field, while the
                 * enclosing Item classes use "data_type".
                 */
                @Serializable
                @JsonClassDiscriminator("type")
                sealed class CarouselItem : Parcelable {

                    @Serializable
                    data class FeaturedCard(
                        val action: Item.ItemAction.Action,
                        val image: ItemImage? = null,
                        val imageUrl: String? = null,
                        val title: String? = null,
                        val description: String? = null,
                        val icon: String? = null,
                        val overline: String? = null,
                        val footer: String? = null,
                        val cta: String? = null,
                        val classNames: String? = null,
                        val items: List<CarouselItem>,
                    ) : GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem(), Parcelable {

                        /**
                         * Fields are written in a fixed order that Creator.createFromParcel reads
                         * back one for one, so adding, removing or reordering a write needs the
                         * same change there.
                         */
                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            parcel.writeParcelable(action, flags)
                            // A leading int flags whether the optional image follows
                            val currentImage = image
                            if (currentImage == null) {
                                parcel.writeInt(0)
                            } else {
                                parcel.writeInt(1)
                                // The image is written in place with no class name, so it must be
                                // read with ItemImage.CREATOR rather than readParcelable.
                                currentImage.writeToParcel(parcel, flags)
                            }
                            parcel.writeString(imageUrl)
                            parcel.writeString(title)
                            parcel.writeString(description)
                            parcel.writeString(icon)
                            parcel.writeString(overline)
                            parcel.writeString(footer)
                            parcel.writeString(cta)
                            parcel.writeString(classNames)
                            // The count goes first so the reader knows how many nested entries
                            // follow; each entry carries its own class name.
                            parcel.writeInt(items.size)
                            items.forEach { parcel.writeParcelable(it, flags) }
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        class Creator : Parcelable.Creator<FeaturedCard> {
                            @Suppress("UNCHECKED_CAST")
                            override fun createFromParcel(parcel: Parcel): FeaturedCard {
                                // The action is read non-null, and a missing action throws here.
                                val action = parcel.readParcelable<Item.ItemAction.Action>(FeaturedCard::class.java.classLoader)!!
                                val image = if (parcel.readInt() == 0) null else ItemImage.CREATOR.createFromParcel(parcel)
                                val imageUrl = parcel.readString()
                                val title = parcel.readString()
                                val description = parcel.readString()
                                val icon = parcel.readString()
                                val overline = parcel.readString()
                                val footer = parcel.readString()
                                val cta = parcel.readString()
                                val classNames = parcel.readString()
                                val size = parcel.readInt()
                                val items = ArrayList<CarouselItem?>(size)
                                // Entries come back in written order; the unchecked cast below
                                // assumes none were written as null.
                                repeat(size) { items.add(parcel.readParcelable(FeaturedCard::class.java.classLoader)) }
                                return FeaturedCard(
                                    action,
                                    image,
                                    imageUrl,
                                    title,
                                    description,
                                    icon,
                                    overline,
                                    footer,
                                    cta,
                                    classNames,
                                    items as List<CarouselItem>,
                                )
                            }

                            override fun newArray(size: Int) = arrayOfNulls<FeaturedCard>(size)
                        }

                        companion object {
                            /**
                             * Parcelable lookup needs CREATOR as a static field, which JvmField
                             * provides.
                             */
                            @JvmField
                            val CREATOR: Parcelable.Creator<FeaturedCard> = Creator()
                        }
                    }

                    @Serializable
                    object Unknown : CarouselItem() {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Unknown> = Creator()

                        override fun describeContents(): Int = 0

                        /**
                         * The placeholder int gives Unknown a body that its Creator reads and
                         * drops, keeping later fields in a list aligned.
                         */
                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            parcel.writeInt(1)
                        }

                        class Creator : Parcelable.Creator<Unknown> {
                            override fun createFromParcel(parcel: Parcel) = parcel.readInt().let { Unknown }
                            override fun newArray(size: Int) = arrayOfNulls<Unknown>(size)
                        }
                    }

                    /**
                     * UNKNOWN has no SerialName, so it maps to the constant name itself.
                     */
                    @Serializable
                    enum class Type {
                        @SerialName("featured_card")
                        FEATURED_CARD,
                        UNKNOWN,
                    }
                }

                /**
                 * Nullable values get a presence int first: 0 means absent, 1 means a value
                 * follows. With type FEATURED_CARD, important null and two items, the stream is 1,
                 * "FEATURED_CARD", rawValue, 0, 2, then two parcelables.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    val currentType = type
                    if (currentType == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        // The type goes by constant name, so renaming a constant makes valueOf
                        // throw when reading a parcel written before the rename.
                        parcel.writeString(currentType.name)
                    }
                    parcel.writeString(rawValue)
                    val currentImportant = important
                    if (currentImportant == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        // A present important takes two ints: the presence 1, then 1 for true or 0
                        // for false.
                        parcel.writeInt(if (currentImportant) 1 else 0)
                    }
                    parcel.writeInt(value.size)
                    value.forEach { parcel.writeParcelable(it, flags) }
                }

                override fun describeContents(): Int = 0

                class Creator : Parcelable.Creator<ItemCarousel> {
                    @Suppress("UNCHECKED_CAST")
                    override fun createFromParcel(parcel: Parcel) = parcel.run {
                        // Reads mirror writeToParcel in order.
                        val type = if (readInt() == 0) null else Type.valueOf(readString()!!)
                        // rawValue is always written, and a null here throws.
                        val rawValue = readString()!!
                        val important = if (readInt() != 0) readInt() != 0 else null
                        val size = readInt()
                        val value = ArrayList<CarouselItem?>(size)
                        repeat(size) { value.add(readParcelable(ItemCarousel::class.java.classLoader)) }
                        ItemCarousel(
                            type,
                            rawValue,
                            important,
                            value as List<CarouselItem>,
                        )
                    }

                    override fun newArray(size: Int) = arrayOfNulls<ItemCarousel>(size)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<ItemCarousel> = Creator()
                }
            }

        }

    }

}
