/*
 * Models a presale listing decoded from JSON with kotlinx.serialization. Dates pass through a UTC
 * ISO-8601 serializer and the auto-apply flag through an integer-backed boolean serializer. The
 * same values also travel between Android components as a Parcelable: writeToParcel writes the
 * fields in a fixed order and CREATOR reads them back in exactly that order, so the two must
 * always change together.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.json.adapter.BooleanAsIntSerializer
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ApiPresale(

    @SerialName("body")
    val body: String,

    @SerialName("expires_at")
    @Serializable(with = UtcIso8601DateSerializer::class)
    val expiresAt: Date?,

    @SerialName("icon_url")
    val iconUrl: String,

    @SerialName("image_url")
    val imageUrl: String? = null,

    @SerialName("starts_at")
    @Serializable(with = UtcIso8601DateSerializer::class)
    val startsAt: Date?,

    @SerialName("title")
    val title: String,

    @SerialName("is_auto_apply_access_code")
    @Serializable(with = BooleanAsIntSerializer::class)
    val isAutoApplyAccessCode: Boolean? = false,

    @SerialName("access_code")
    val accessCode: String? = null,

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(body)
        dest.writeSerializable(expiresAt)
        dest.writeString(iconUrl)
        dest.writeString(imageUrl)
        dest.writeSerializable(startsAt)
        dest.writeString(title)
        // The nullable Boolean is written as a presence marker followed by the value, so true
        // writes 1 then 1, false writes 1 then 0, and null writes only 0.
        if (isAutoApplyAccessCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isAutoApplyAccessCode) 1 else 0)
        }
        dest.writeString(accessCode)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<ApiPresale> = object : Parcelable.Creator<ApiPresale> {

            override fun createFromParcel(parcel: Parcel): ApiPresale {
                // body, iconUrl and title are written from non-null properties, so the non-null
                // assertions hold for parcels produced by writeToParcel.
                val body = parcel.readString()!!
                val expiresAt = parcel.readSerializable() as Date?
                val iconUrl = parcel.readString()!!
                val imageUrl = parcel.readString()
                val startsAt = parcel.readSerializable() as Date?
                val title = parcel.readString()!!
                // The second readInt runs only when the marker is nonzero, consuming one or two
                // ints exactly as the write side produced them.
                val isAutoApplyAccessCode =
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val accessCode = parcel.readString()
                return ApiPresale(
                    body, expiresAt, iconUrl, imageUrl, startsAt, title, isAutoApplyAccessCode,
                    accessCode
                )
            }

            override fun newArray(size: Int): Array<ApiPresale?> = arrayOfNulls(size)
        }
    }
}
