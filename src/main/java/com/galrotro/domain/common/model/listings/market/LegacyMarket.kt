/*
 * Holds one market's optional logos, status, characteristics and customer service details, plus
 * its names and id. It is read from JSON through kotlinx.serialization, where @SerialName maps the
 * snake_case keys, and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order. Each nullable nested object is
 * written as an int flag, 0 for null and 1 for present, followed by that object's own parcel data.
 */
package com.galrotro.domain.common.model.listings.market

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegacyMarket(
    var logos: MarketLogos?,
    @SerialName("status")
    var marketStatus: MarketStatus?,
    @SerialName("display_name")
    var displayName: String?,
    var name: String?,
    var id: Long,
    var characteristics: MarketCharacteristics?,
    @SerialName("customer_service_info")
    var customerService: MarketCustomerService?,
    private var _prettySellerName: String? = null
) : Parcelable {

    // Falls back to the display name, then to an empty string
    var prettySellerName: String
        get() {
            return _prettySellerName ?: displayName ?: ""
        }
        set(value) {
            // Once set, the stored value beats displayName on every later read, and the getter
            // never yields null.
            _prettySellerName = value
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegacyMarket> = object : android.os.Parcelable.Creator<LegacyMarket> {
            override fun createFromParcel(parcel: Parcel): LegacyMarket {
                // Arguments follow the write order: logos and status flag-and-object pairs,
                // displayName, name, id, characteristics and customer service pairs, then the raw
                // override string.
                return LegacyMarket(
                    if (parcel.readInt() == 0) null else MarketLogos.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MarketStatus.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcelableCreator<MarketCharacteristics>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MarketCustomerService.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<LegacyMarket?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag tells the reader to skip the nested creator and pass null.
        if (logos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            logos!!.writeToParcel(dest, flags)
        }
        if (marketStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            marketStatus!!.writeToParcel(dest, flags)
        }
        dest.writeString(displayName)
        dest.writeString(name)
        dest.writeLong(id)
        if (characteristics == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            characteristics!!.writeToParcel(dest, flags)
        }
        if (customerService == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            customerService!!.writeToParcel(dest, flags)
        }
        // The backing field is written rather than the getter, so a null override stays null after
        // the round trip and the displayName fallback is not frozen into the parcel.
        dest.writeString(_prettySellerName)
    }
}
