/*
 * Carries the id of an added discount from the JSON key added_discount_id, and parcels it as a
 * single nullable string.
 */
package com.galrotro.api.model.promocodes

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PromoCodeResponseMeta(
    @JvmField
    @SerialName("added_discount_id")
    var addedPromoCodeId: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoCodeResponseMeta> = Creator()
    }

    class Creator : Parcelable.Creator<PromoCodeResponseMeta> {
        override fun createFromParcel(source: Parcel): PromoCodeResponseMeta {
            // Reads the single string that writeToParcel wrote; a written null comes back as null,
            // so this class needs no presence flag.
            return PromoCodeResponseMeta(source.readString())
        }

        override fun newArray(size: Int): Array<PromoCodeResponseMeta?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // PromoCodeResponse writes this body inline after its own flag, so any new field must be
        // written and read in the same order here.
        dest.writeString(addedPromoCodeId)
    }
}
