/*
 * Holds a promo-code reply decoded by kotlinx.serialization, with the JSON key available_discounts
 * filling the list, and lets it travel between Android components as a Parcelable. writeToParcel
 * writes a flag for each field, then the meta body, then the list size and each code.
 * Creator.createFromParcel reads those values back in the same order, so the two methods must
 * change together.
 */
package com.galrotro.api.model.promocodes

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.promo.PromoCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PromoCodeResponse(
    @JvmField
    var meta: PromoCodeResponseMeta? = PromoCodeResponseMeta(),
    @JvmField
    @SerialName("available_discounts")
    var availablePromoCodes: List<PromoCode>? = mutableListOf()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoCodeResponse> = Creator()
    }

    class Creator : Parcelable.Creator<PromoCodeResponse> {
        override fun createFromParcel(source: Parcel): PromoCodeResponse {
            // Each nullable value is preceded by a presence flag
            val meta = if (source.readInt() == 0) null else PromoCodeResponseMeta.CREATOR.createFromParcel(source)
            var availablePromoCodes: ArrayList<PromoCode>? = null
            if (source.readInt() != 0) {
                val size = source.readInt()
                val list = ArrayList<PromoCode?>(size)
                repeat(size) {
                    // Each code is read with PromoCodeResponse's class loader, which lets the
                    // platform find the concrete PromoCode class.
                    list.add(source.readParcelable(PromoCodeResponse::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                availablePromoCodes = list as ArrayList<PromoCode>
            }
            return PromoCodeResponse(
                meta = meta,
                availablePromoCodes = availablePromoCodes
            )
        }

        override fun newArray(size: Int): Array<PromoCodeResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val meta = this.meta
        if (meta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The meta body follows its flag directly, with no marker of its own; the Creator
            // reads it back through PromoCodeResponseMeta.CREATOR.
            meta.writeToParcel(dest, flags)
        }
        val availablePromoCodes = this.availablePromoCodes
        if (availablePromoCodes == null) {
            dest.writeInt(0)
            // Returning here leaves the 0 flag as the last value written, and the reader stops
            // after reading it.
            return
        }
        dest.writeInt(1)
        // The size comes first so the reader knows how many elements follow: two codes are written
        // as 1, 2, then two parcelables.
        dest.writeInt(availablePromoCodes.size)
        for (promoCode in availablePromoCodes) {
            dest.writeParcelable(promoCode, flags)
        }
    }
}
