/*
 * Holds a fulfillment's display status, UTC date and type, read from JSON by kotlinx.serialization
 * and passed between Android components as a Parcelable. writeToParcel and createFromParcel must
 * share one field order: status string, serializable date, then a 0/1 flag with the enum name
 * after it when a type is present.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FulfillmentDefault(
    @SerialName("display_status")
    override var displayStatus: String? = null,
    @SerialName("datetime_utc")
    @Serializable(with = UtcIso8601DateSerializer::class)
    override var dateTime: Date? = null,
    override var type: FulfillmentType? = null
) : Fulfillment(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayStatus)
        parcel.writeSerializable(dateTime)
        parcel.apply {
            val localType = type
            // A null type writes only the 0 flag, so the reader must check the flag before reading
            // a name.
            if (localType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(localType.name)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FulfillmentDefault> {
        override fun createFromParcel(parcel: Parcel): FulfillmentDefault {
            return FulfillmentDefault(
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readInt().let { if (it != 0) FulfillmentType.valueOf(parcel.readString()!!) else null }
            )
        }

        override fun newArray(size: Int): Array<FulfillmentDefault?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FulfillmentDefault> = Creator()
    }
}
