/*
 * DeliveryInfo holds delivery display data: two icon strings, a required primary label, and four
 * optional fields for a second label, a message title and body, and an info link. It is
 * serializable under snake_case names and Parcelable through a hand-written Creator. writeToParcel
 * writes the seven strings in declaration order and createFromParcel reads them back in that same
 * order, so both must change together.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class DeliveryInfo(
    @SerialName("small_icon") val smallIcon: String,
    @SerialName("large_icon") val largeIcon: String,
    @SerialName("primary_label") val primaryLabel: String,
    @SerialName("secondary_label") val secondaryLabel: String?,
    @SerialName("message_title") val messageTitle: String?,
    @SerialName("message_body") val messageBody: String?,
    @SerialName("info_url") val infoUrl: String?,
) : Parcelable {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<DeliveryInfo> = Creator()
    }

    public class Creator : Parcelable.Creator<DeliveryInfo> {
        /**
         * Reads strings in the order writeToParcel wrote them; the first three use !! because
         * those properties are non-null, so a null there throws.
         */
        public override fun createFromParcel(parcel: Parcel): DeliveryInfo = DeliveryInfo(
            smallIcon = parcel.readString()!!,
            largeIcon = parcel.readString()!!,
            primaryLabel = parcel.readString()!!,
            secondaryLabel = parcel.readString(),
            messageTitle = parcel.readString(),
            messageBody = parcel.readString(),
            infoUrl = parcel.readString(),
        )

        public override fun newArray(size: Int): Array<DeliveryInfo?> = arrayOfNulls(size)
    }

    public override fun writeToParcel(dest: Parcel, flags: Int): Unit {
        dest.writeString(this.smallIcon)
        dest.writeString(this.largeIcon)
        dest.writeString(this.primaryLabel)
        dest.writeString(this.secondaryLabel)
        dest.writeString(this.messageTitle)
        dest.writeString(this.messageBody)
        dest.writeString(this.infoUrl)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public override fun describeContents(): Int = 0
}
