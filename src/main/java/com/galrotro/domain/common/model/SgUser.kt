/*
 * Models a user that is decoded from snake_case JSON keys through kotlinx.serialization and passed
 * between Android components as a hand-written Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order. The optional images value
 * travels as an int flag followed by SgUserImages' own parcel layout. Only id is required.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.model.transfers.TransferRecipient
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SgUser(
    @JvmField
    var username: String? = null,
    @SerialName("first_name")
    override var firstName: String? = null,
    @SerialName("last_name")
    override var lastName: String? = null,
    @JvmField
    @SerialName("full_name")
    var fullName: String? = null,
    @JvmField
    @SerialName("short_full_name")
    var shortFullName: String? = null,
    @JvmField
    @SerialName("user_description")
    var userDescription: String? = null,
    @JvmField
    var images: SgUserImages? = null,
    @JvmField
    @Serializable(with = StringAsNumberSerializer::class)
    var id: String
) : Parcelable, TransferRecipient {

    /**
     * Treats an empty string the same as a missing images object or image, so callers receive
     * either a non-empty value or null.
     */
    override val defaultPhoto: String? get() {
        val defaultImage = images?.defaultImage
        return if (defaultImage.isNullOrEmpty()) {
            null
        } else defaultImage
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.username)
        dest.writeString(this.firstName)
        dest.writeString(this.lastName)
        dest.writeString(this.fullName)
        dest.writeString(this.shortFullName)
        dest.writeString(this.userDescription)
        // Presence flag: 0 means no images, and 1 means an SgUserImages layout follows;
        // createFromParcel reads this int before delegating.
        if (this.images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.images?.writeToParcel(dest, flags)
        }
        // id is written last and read last; the !! on read holds because the field cannot be null
        // when written.
        dest.writeString(this.id)
    }

    class Creator : Parcelable.Creator<SgUser> {
        override fun createFromParcel(source: Parcel): SgUser {
            // Kotlin evaluates arguments in source order, so these reads follow the write order
            // exactly; reordering them would shift every later field.
            return SgUser(
                username = source.readString(),
                firstName = source.readString(),
                lastName = source.readString(),
                fullName = source.readString(),
                shortFullName = source.readString(),
                userDescription = source.readString(),
                images = if (source.readInt() == 0) null else SgUserImages.CREATOR.createFromParcel(source),
                id = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SgUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SgUser> = Creator()
    }
}
