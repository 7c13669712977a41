/*
 * Holds one suggested remediation for a listing: optional image, text fields, a method string and
 * a list of presales. It is decoded from JSON by kotlinx.serialization, where the keys
 * `image_url`, `method`, `presale_list_title` and `skip_remediation_text` map onto differently
 * named properties. It is also written to and read from an Android Parcel by hand. `writeToParcel`
 * and `CREATOR` must keep the same order: six strings, then a presale count, then each presale.
 */
package com.galrotro.domain.common.model.listings.legacy

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegacyListingSuggestedRemediation(
    @SerialName("image_url") val imageUrl: String? = null,
    val title: String? = null,
    val body: String? = null,
    @SerialName("method") val _method: String = "",
    @SerialName("presale_list_title") val presaleListTitle: String? = null,
    @SerialName("skip_remediation_text") val skipRemediationText: String? = null,
    val presales: List<LegacyPresale> = emptyList(),
) : Parcelable {

    /**
     * Parsed from the stored string on every read rather than kept as a field, so the raw value is
     * what both serialization and parceling carry.
     */
    val method: LegacyListingRemediationMethod
        get() = LegacyListingRemediationMethod.parse(_method)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(_method)
        dest.writeString(presaleListTitle)
        dest.writeString(skipRemediationText)
        // The count goes first so the reader knows how many presale records follow; with two
        // presales the parcel holds the int 2 and then two presale records.
        dest.writeInt(presales.size)
        presales.forEach { presale ->
            presale.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegacyListingSuggestedRemediation> = object : Parcelable.Creator<LegacyListingSuggestedRemediation> {
            override fun createFromParcel(parcel: Parcel): LegacyListingSuggestedRemediation {
                val imageUrl = parcel.readString()
                val title = parcel.readString()
                val body = parcel.readString()
                // `_method` is non-null, so a parcel produced by `writeToParcel` always has a
                // string in this slot.
                val methodName = parcel.readString()!!
                val presaleListTitle = parcel.readString()
                val skipRemediationText = parcel.readString()
                val remediationSize = parcel.readInt()
                // The capacity is set from the count read just above; the loop then reads exactly
                // that many records.
                val presales = ArrayList<LegacyPresale>(remediationSize)
                repeat(remediationSize) {
                    presales.add(LegacyPresale.CREATOR.createFromParcel(parcel))
                }
                return LegacyListingSuggestedRemediation(
                    imageUrl = imageUrl,
                    title = title,
                    body = body,
                    _method = methodName,
                    presaleListTitle = presaleListTitle,
                    skipRemediationText = skipRemediationText,
                    presales = presales,
                )
            }

            override fun newArray(size: Int): Array<LegacyListingSuggestedRemediation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
