/*
 * Models event promotions that arrive as JSON and are passed between Android components in
 * parcels. kotlinx.serialization reads the "content_type" key and picks the subclass whose serial
 * name matches it. It then fills the shared id and images and a DisplayInfo of that subclass's own
 * shape. For parcels, each subclass writes its fields in a fixed order and its CREATOR reads them
 * back positionally in that same order. The nested DisplayInfo writes straight into the same
 * parcel. Changing a write order without the matching read shifts every later field.
 */
package com.galrotro.api.model.promotions

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.model.image.EventImages
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The discriminator key selects the subclass by serial name, so {"content_type":"event_detail",
 * ...} decodes to EventDetail and "event_price_drop" decodes to PriceDrop.
 */
@Serializable
@OptIn(ExperimentalSerializationApi::class)
@JsonClassDiscriminator(discriminator = "content_type")
sealed class EventPromotion : Parcelable {
    /**
     * Nullable, and written with writeParcelable, which records a null marker so that reading the
     * parcel back restores null.
     */
    abstract val images: EventImages?
    abstract val id: String
    abstract fun validate(): Boolean

    /**
     * Declaring equals and hashCode abstract makes each subclass supply them; the data class
     * subclasses do so with generated members that compare their constructor properties.
     */
    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    /**
     * Parcel layout: id, then the five DisplayInfo strings inline, then images.
     */
    @Serializable
    @SerialName(value = "event_price_drop")
    data class PriceDrop(
        @Serializable(StringAsNumberSerializer::class)
        @SerialName(value = "promotion_id")
        override val id: String,
        @SerialName(value = "display_info")
        val displayInfo: DisplayInfo,
        override val images: EventImages?,
    ) : EventPromotion() {
        /**
         * The three price fields may be absent (null); description and title must be present.
         */
        @Serializable
        data class DisplayInfo(
            @SerialName(value = "low_price")
            val lowPrice: String?,
            val time: String?,
            @SerialName(value = "drop_percentage")
            val dropPercentage: String?,
            val description: String,
            val title: String,
        ) : Parcelable {
            /**
             * Returns 0 because none of these fields holds a file descriptor.
             */
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int,
            ) {
                // Written in this order because createFromParcel reads the same five strings back
                // by position.
                parcel.writeString(lowPrice)
                parcel.writeString(time)
                parcel.writeString(dropPercentage)
                parcel.writeString(description)
                parcel.writeString(title)
            }

            companion object {
                @JvmField
                val CREATOR: android.os.Parcelable.Creator<DisplayInfo> =
                    object : android.os.Parcelable.Creator<DisplayInfo> {
                        // The first three reads accept null; description and title use !!, so a
                        // parcel holding null at either position throws NullPointerException.
                        override fun createFromParcel(parcel: Parcel): DisplayInfo {
                            return DisplayInfo(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                            )
                        }

                        // Returns an array of the requested size with every slot null, for the
                        // framework to fill.
                        override fun newArray(size: Int): Array<DisplayInfo?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }

        override fun describeContents(): Int = 0

        override fun validate(): Boolean {
            return displayInfo?.title != null && displayInfo.description != null
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeString(id)
            // DisplayInfo is written inline with no class name ahead of it, so the reader must
            // call DisplayInfo.CREATOR directly at this exact position.
            displayInfo.writeToParcel(parcel, flags)
            // Writes the images' class name and contents, or a null marker when images is null.
            parcel.writeParcelable(images, flags)
        }

        companion object {
            @JvmField
            val CREATOR: android.os.Parcelable.Creator<PriceDrop> =
                object : android.os.Parcelable.Creator<PriceDrop> {
                    // Reads id, DisplayInfo, then images, matching writeToParcel; the class loader
                    // resolves the EventImages class name stored in the parcel.
                    override fun createFromParcel(parcel: Parcel): PriceDrop {
                        return PriceDrop(
                            parcel.readString()!!,
                            DisplayInfo.CREATOR.createFromParcel(parcel),
                            parcel.readParcelable(PriceDrop::class.java.classLoader),
                        )
                    }

                    override fun newArray(size: Int): Array<PriceDrop?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Same parcel layout as PriceDrop, but its DisplayInfo holds only description and title.
     */
    @Serializable
    @SerialName(value = "event_detail")
    data class EventDetail(
        @Serializable(StringAsNumberSerializer::class)
        @SerialName(value = "promotion_id")
        override val id: String,
        @SerialName(value = "display_info")
        val displayInfo: DisplayInfo,
        override val images: EventImages?,
    ) : EventPromotion() {
        /**
         * Two required strings. Its parcel form is just description followed by title.
         */
        @Serializable
        data class DisplayInfo(
            val description: String,
            val title: String,
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int,
            ) {
                parcel.writeString(description)
                parcel.writeString(title)
            }

            companion object {
                @JvmField
                val CREATOR: android.os.Parcelable.Creator<DisplayInfo> =
                    object : android.os.Parcelable.Creator<DisplayInfo> {
                        // Both reads use !!, so a null at either position throws
                        // NullPointerException instead of building a DisplayInfo.
                        override fun createFromParcel(parcel: Parcel): DisplayInfo {
                            return DisplayInfo(
                                parcel.readString()!!,
                                parcel.readString()!!,
                            )
                        }

                        override fun newArray(size: Int): Array<DisplayInfo?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }

        override fun describeContents(): Int = 0

        override fun validate(): Boolean {
            return displayInfo?.title != null && displayInfo.description != null
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeString(id)
            // Inline write, read back by DisplayInfo.CREATOR at the same position in
            // createFromParcel.
            displayInfo.writeToParcel(parcel, flags)
            parcel.writeParcelable(images, flags)
        }

        companion object {
            @JvmField
            val CREATOR: android.os.Parcelable.Creator<EventDetail> =
                object : android.os.Parcelable.Creator<EventDetail> {
                    // Reads id, DisplayInfo, then images, the order writeToParcel used.
                    override fun createFromParcel(parcel: Parcel): EventDetail {
                        return EventDetail(
                            parcel.readString()!!,
                            DisplayInfo.CREATOR.createFromParcel(parcel),
                            parcel.readParcelable(EventDetail::class.java.classLoader),
                        )
                    }

                    override fun newArray(size: Int): Array<EventDetail?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    @Serializable
    data class Unknown(
        override val images: EventImages? = null,
        @Serializable(StringAsNumberSerializer::class)
        @SerialName(value = "promotion_id")
        override val id: String,
        @SerialName(value = "display_info")
        val displayInfo: DisplayInfo,
    ) : EventPromotion() {
        /**
         * Same shape and parcel form as EventDetail.DisplayInfo, but a separate type, so the two
         * cannot be used in place of each other.
         */
        @Serializable
        data class DisplayInfo(
            val description: String,
            val title: String,
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int,
            ) {
                parcel.writeString(description)
                parcel.writeString(title)
            }

            companion object {
                @JvmField
                val CREATOR: android.os.Parcelable.Creator<DisplayInfo> =
                    object : android.os.Parcelable.Creator<DisplayInfo> {
                        // Reads description then title, each with !!.
                        override fun createFromParcel(parcel: Parcel): DisplayInfo {
                            return DisplayInfo(
                                parcel.readString()!!,
                                parcel.readString()!!,
                            )
                        }

                        override fun newArray(size: Int): Array<DisplayInfo?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }

        override fun describeContents(): Int = 0

        override fun validate(): Boolean {
            return displayInfo?.title != null && displayInfo.description != null
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // Unlike the other two subclasses, Unknown writes images first, then id, then
            // DisplayInfo. The CREATOR below relies on this order.
            parcel.writeParcelable(images, flags)
            parcel.writeString(id)
            displayInfo.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR: android.os.Parcelable.Creator<Unknown> =
                object : android.os.Parcelable.Creator<Unknown> {
                    override fun createFromParcel(parcel: Parcel): Unknown {
                        // Reads images, id, then DisplayInfo, which matches writeToParcel above
                        // and the constructor's parameter order.
                        return Unknown(
                            parcel.readParcelable(Unknown::class.java.classLoader),
                            parcel.readString()!!,
                            DisplayInfo.CREATOR.createFromParcel(parcel),
                        )
                    }

                    // Same null-filled array as the other creators.
                    override fun newArray(size: Int): Array<Unknown?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
