/*
 * Holds ticket access-control display text plus an app-install flag; kotlinx.serialization reads
 * it from JSON, mapping two snake_case keys, and it is also passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field order: type,
 * heading, subheading, the nullable description, then the flag.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccessControl(
    val type: String,
    val heading: String,
    val subheading: String,
    @SerialName("fulfillment_description") val fulfillmentDescription: String?,
    @SerialName("app_install_cta") val appInstallCta: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(heading)
        parcel.writeString(subheading)
        parcel.writeString(fulfillmentDescription)
        // Parcel has no Boolean write here, so the flag goes out as 1 or 0, and createFromParcel
        // reads any nonzero int as true.
        parcel.writeInt(if (appInstallCta) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccessControl> = object : Parcelable.Creator<AccessControl> {
            override fun createFromParcel(source: Parcel): AccessControl {
                // The !! on the first three reads relies on writeToParcel having written non-null
                // strings there; only the fourth read may be null.
                return AccessControl(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<AccessControl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
