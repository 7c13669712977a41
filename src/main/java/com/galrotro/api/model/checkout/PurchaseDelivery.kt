/*
 * Describes a delivery option chosen at checkout (id, type, texts, optional price and nested
 * delivery data), serializable through kotlinx.serialization with price resolved contextually, and
 * parcelable for Android. writeToParcel and createFromParcel walk the fields in one fixed order,
 * and the nested data is guarded by a presence marker so a missing value reads back as null.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Serializable
data class PurchaseDelivery(
    var id: Long = 0,
    var type: String? = null,
    var name: String? = null,
    var description: String? = null,
    var title: String? = null,
    @Contextual
    var price: BigDecimal? = null,
    var data: PurchaseDeliveryData? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        with(dest) {
            writeLong(id)
            writeString(type)
            writeString(name)
            writeString(description)
            writeString(title)
            // The BigDecimal goes through Java serialization, and createFromParcel casts the
            // result back to a nullable BigDecimal.
            writeSerializable(price)
            // A leading 1 or 0 records whether nested data follows; the reader checks this marker
            // before handing the parcel to PurchaseDeliveryData's creator, which keeps the stream
            // aligned when data is null.
            data?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
        }
    }

    companion object {
        const val DELIVERY_TYPE_ELECTRONIC = "electronic"
        const val DELIVERY_TYPE_SHIP = "ship"

        @JvmField
        val CREATOR =
            object : Parcelable.Creator<PurchaseDelivery> {
                // Constructor arguments are read positionally and must match the write order
                // exactly: id, type, name, description, title, price, then the data marker.
                override fun createFromParcel(parcel: Parcel) =
                    PurchaseDelivery(
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readSerializable() as BigDecimal?,
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            PurchaseDeliveryData.CREATOR.createFromParcel(parcel)
                        },
                    )

                override fun newArray(size: Int) = arrayOfNulls<PurchaseDelivery>(size)
            }
    }
}
