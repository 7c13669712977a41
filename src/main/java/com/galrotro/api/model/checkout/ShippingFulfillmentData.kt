/*
 * Holds a shipment's carrier, tracking number and tracking URL, with the serialized names
 * tracking_number and tracking_url, and passes them between Android components as a Parcelable
 * that writes and reads its three nullable strings in one fixed order.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShippingFulfillmentData(
  var carrier: String?,
  @SerialName(value = "tracking_number") var trackingNumber: String?,
  @SerialName("tracking_url") var trackingUrl: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingFulfillmentData> = Creator()
    }

    class Creator : Parcelable.Creator<ShippingFulfillmentData> {
        /**
         * Reads the three strings in the same order writeToParcel writes them; changing the order
         * on only one side would put values into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel) = ShippingFulfillmentData(
          parcel.readString(),
          parcel.readString(),
          parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<ShippingFulfillmentData>(size)
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(carrier)
        dest.writeString(trackingNumber)
        dest.writeString(trackingUrl)
    }
}
