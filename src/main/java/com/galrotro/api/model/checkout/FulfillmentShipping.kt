/*
 * Models a shipping fulfillment that kotlinx.serialization reads and writes under the "ship"
 * discriminator, with its date carried as a UTC ISO-8601 value through UtcIso8601DateSerializer.
 * The same object also passes between Android components as a Parcelable. writeToParcel lays the
 * fields out in a fixed order, and CREATOR reads them back in that same order, so any added or
 * reordered field must change in both places together.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ship")
data class FulfillmentShipping(
    var data: ShippingFulfillmentData? = null,
    @SerialName("display_status")
    override var displayStatus: String? = null,
    @SerialName("datetime_utc")
    @Serializable(UtcIso8601DateSerializer::class)
    override var dateTime: Date? = null,
    override var type: FulfillmentType? = null,
) : Fulfillment() {

    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 or 1 flag comes before the nullable nested data so the reader knows whether to call
        // ShippingFulfillmentData.CREATOR; without it, every later field would be read from the
        // wrong position.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data!!.writeToParcel(dest, flags)
        }
        dest.writeString(displayStatus)
        dest.writeSerializable(dateTime)
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by constant name, and valueOf throws when a name matches no
            // FulfillmentType constant.
            dest.writeString(type!!.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FulfillmentShipping> = object : Parcelable.Creator<FulfillmentShipping> {
            public override fun createFromParcel(`in`: Parcel): FulfillmentShipping {
                val data = if (`in`.readInt() == 0) null else ShippingFulfillmentData.CREATOR.createFromParcel(`in`)
                val displayStatus = `in`.readString()
                val dateTime = `in`.readSerializable() as Date?
                val type = if (`in`.readInt() == 0) null else FulfillmentType.valueOf(`in`.readString()!!)
                return FulfillmentShipping(data, displayStatus, dateTime, type)
            }

            public override fun newArray(size: Int): Array<FulfillmentShipping?> {
                return arrayOfNulls(size)
            }
        }
    }
}
