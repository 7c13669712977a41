/*
 * Holds a checkout purchase's status as a value that can be both JSON-serialized and parceled: an
 * optional order status, display text, message and UTC timestamp. JSON field names come from the
 * serial-name annotations, and the timestamp uses the date serializer. The parcel form is written
 * by writeToParcel and read back by Creator in the same field order, so the two must change
 * together.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import com.galrotro.domain.common.model.NullableApiEnum
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurchaseStatus(
    @JvmField
    var status: OrderStatus?,
    @SerialName("display_status")
    @JvmField
    var displayStatus: String?,
    @JvmField
    var message: String?,
    @SerialName("datetime_utc")
    @Serializable(with = UtcIso8601DateSerializer::class)
    @JvmField
    var dateTime: Date?
) : Parcelable {
    @Serializable(with = OrderStatusSerializer::class)
    enum class OrderStatus(internal val serialName: String) :
        NullableApiEnum<OrderStatus> {
        PENDING("pending"),
        CONFIRMED("confirmed"),
        REJECTED("rejected"),
        EXCEPTION("exception"),
        UNAVAILABLE("unavailable"),
        UNSUPPORTED("unsupported");

        override val apiValue = serialName
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseStatus> = Creator()
    }

    class Creator : Parcelable.Creator<PurchaseStatus> {
        override fun createFromParcel(parcel: Parcel): PurchaseStatus {
            // Reads the fields in the order writeToParcel writes them. A zero flag gives a null
            // status and reads no string; otherwise the next string is a constant name such as
            // CONFIRMED.
            return PurchaseStatus(
                parcel.readInt().takeIf { it != 0 }
                    ?.let { OrderStatus.valueOf(parcel.readString()!!) },
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<PurchaseStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val status = this.status
        // A leading 0/1 flag marks whether the status is present
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Writes the enum constant name rather than serialName, because Creator looks it up
            // with valueOf.
            dest.writeString(status.name)
        }
        dest.writeString(displayStatus)
        dest.writeString(message)
        // A null date is written too and comes back as null.
        dest.writeSerializable(dateTime)
    }
}
