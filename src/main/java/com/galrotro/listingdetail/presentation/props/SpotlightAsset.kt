package com.galrotro.listingdetail.presentation.props

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.listings.AssetType
import com.galrotro.domain.common.model.listings.AssetTypeSerializer
import com.galrotro.listingdetail.presentation.YourSeatImageType
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

sealed interface SpotlightAsset {

    /** Use case-specific alt text when describing this asset. May be null. */
    val contentDescription: String?

    val url: String

    /**
     * @property section the section of the seat
     * @property row the row of the seat
     * @property seatStart first seat of the range
     * @property seatEnd last seat of the range
     * @property metadata optional metadata blob, that when given is used to generate accessibility labels
     * @property contentDescription A11Y label for the associated seat imagery.
     *    Taken from the event's short title, or else its title.
     */
    @Serializable
    data class Ugc(
        override val url: String,
        val assetUuid: String,
        val section: String?,
        val row: String,
        val seatStart: String,
        val seatEnd: String,
        val metadata: UgcEventMetadata? = null,
    ) : SpotlightAsset, Parcelable {
        /**
         * A short title takes precedence over the full title. The value is null when there is no
         * metadata or both titles are null.
         */
        override val contentDescription: String? = metadata?.eventShortTitle
            ?: metadata?.eventTitle

        override fun describeContents(): Int = 0
        /**
         * Fields are written in the exact order createFromParcel reads them. Reordering either
         * side alone shifts every later read.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.url)
            out.writeString(this.assetUuid)
            out.writeString(this.section)
            out.writeString(this.row)
            out.writeString(this.seatStart)
            out.writeString(this.seatEnd)
            // An int flag precedes the metadata: 0 means null, 1 means the metadata's own fields
            // follow. createFromParcel reads this flag before deciding whether to read the
            // metadata.
            this.metadata.let {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }

        class Creator : Parcelable.Creator<Ugc> {
            /**
             * Only section may be null. A null in any other string field throws on read.
             */
            override fun createFromParcel(parcel: Parcel) = Ugc(
                url = parcel.readString()!!,
                assetUuid = parcel.readString()!!,
                section = parcel.readString(),
                row = parcel.readString()!!,
                seatStart = parcel.readString()!!,
                seatEnd = parcel.readString()!!,
                metadata = if (parcel.readInt() == 0) null else UgcEventMetadata.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<Ugc>(size)
        }

        companion object {
            /**
             * Android looks up a static CREATOR field by reflection, so it must stay a JVM field.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Ugc> = Creator()
        }
    }

    /**
     * @property url full-res asset url
     * @property thumbnailUrl thumbnail representation of the asset
     * @property assetType the type of the asset - see [AssetType]
     */
    @Serializable
    data class YourSeat(
        override val url: String,
        val thumbnailUrl: String = url,
        @Serializable(with = AssetTypeSerializer::class)
        val assetType: AssetType = AssetType.FLAT_IMAGE,
        val imageType: YourSeatImageType,
    ) : SpotlightAsset, Parcelable {
        /**
         * This property is outside the constructor, so it is not parcelled and not part of equals
         * or hashCode. After a parcel round trip it is null again.
         */
        override var contentDescription: String? = null

        /**
         * The thumbnail reuses the full-res url, and the asset type is a flat image.
         */
        constructor(url: String, imageType: YourSeatImageType) : this(url, url, AssetType.FLAT_IMAGE, imageType)

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.url)
            out.writeString(this.thumbnailUrl)
            out.writeParcelable(this.assetType, flags)
            // The enum is stored by name. valueOf throws if a stored name no longer matches a
            // constant.
            out.writeString(this.imageType.name)
        }

        class Creator : Parcelable.Creator<YourSeat> {
            override fun createFromParcel(parcel: Parcel) = YourSeat(
                url = parcel.readString()!!,
                thumbnailUrl = parcel.readString()!!,
                assetType = parcel.readParcelable<AssetType>(YourSeat::class.java.classLoader)!!,
                imageType = YourSeatImageType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<YourSeat>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<YourSeat> = Creator()
        }
    }

    /**
     * @property asset the seat perk asset shown by this item
     */
    @Serializable
    data class Perk(
        val asset: SeatPerkAsset,
    ) : SpotlightAsset, Parcelable {
        override val url: String = asset.url

        override val contentDescription: String = asset.seatPerkTitle

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only the asset is written. url and contentDescription are rebuilt from it on read.
            this.asset.writeToParcel(out, flags)
        }

        class Creator : Parcelable.Creator<Perk> {
            override fun createFromParcel(parcel: Parcel) = Perk(
                asset = parcelableCreator<SeatPerkAsset>().createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<Perk>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Perk> = Creator()
        }
    }
}
