/*
 * Holds one bulk listing in a form that kotlinx.serialization can encode, using snake_case keys, a
 * contextual currency and a custom status serializer, and that Android can parcel through the
 * hand-written writeToParcel and CREATOR. Parcel data carries no field names, so the writer and
 * createFromParcel must handle fields in the same order. Each nullable field is preceded by an int
 * flag, 0 for absent and 1 for present.
 */
package com.galrotro.domain.common.model.sales

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.core.Currency
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A class that represents the information of a GalroTro Listing.
 */
@Serializable
data class BulkListing(

    @get:JvmName("getDisplayId") @SerialName("display_id") val displayId: String,

    @get:JvmName("getCurrency") @Contextual val currency: Currency,

    @get:JvmName("getQuantity") val quantity: Int,

    /**
     *
     * Bulk Listings can be partially sold, so this value will tell
     * you the number of unsold and still listed tickets
     */
    @get:JvmName("getRemainingQuantity") @SerialName("remaining_quantity") val remainingQuantity: Int,

    @get:JvmName("getSplitOption") @SerialName("split_option") val splitOption: BulkSplitOption?,

    @get:JvmName("getPricingStrategy") @SerialName("pricing_strategy") val pricingStrategy: BulkPricingStrategy,

    /**
     * [com.galrotro.domain.common.model.sales.BulkUserListingStatus]
     */
    @Serializable(BulkUserListingStatusSerializer::class) @get:JvmName("getStatus") val status: BulkUserListingStatus? = null,

) : Parcelable {

    /**
     * Returns zero because no field is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes displayId, currency, quantity, remainingQuantity, splitOption, pricingStrategy and
     * then status, which is the order createFromParcel reads them in.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayId)
        currency.writeToParcel(dest, flags)
        dest.writeInt(quantity)
        dest.writeInt(remainingQuantity)

        // A 0 flag alone means null, while a 1 flag is followed by the option's own parcel data.
        if (splitOption == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            splitOption.writeToParcel(dest, flags)
        }

        pricingStrategy.writeToParcel(dest, flags)

        // Status is stored as its enum constant name and not its ordinal.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkListing> = object : Parcelable.Creator<BulkListing> {

            override fun newArray(size: Int): Array<BulkListing?> {
                return arrayOfNulls(size)
            }

            // Each !! on a required field throws NullPointerException if the read returns null.
            override fun createFromParcel(parcel: Parcel): BulkListing {
                return BulkListing(
                    displayId = parcel.readString()!!,
                    currency = parcelableCreator<Currency>().createFromParcel(parcel)!!,
                    quantity = parcel.readInt(),
                    remainingQuantity = parcel.readInt(),

                    splitOption = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Reached only after a 1 flag, so the option's data follows in the parcel.
                        parcelableCreator<BulkSplitOption>().createFromParcel(parcel)
                    },

                    pricingStrategy = parcelableCreator<BulkPricingStrategy>().createFromParcel(parcel)!!,

                    status = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // valueOf throws IllegalArgumentException if the stored name matches no
                        // constant of BulkUserListingStatus.
                        BulkUserListingStatus.valueOf(parcel.readString()!!)
                    }
                )
            }
        }
    }
}
