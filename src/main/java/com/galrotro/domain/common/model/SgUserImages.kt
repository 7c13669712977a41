/*
 * Holds a single optional image string, read from the JSON key "default". Its parcel form is just
 * that string, which SgUser embeds after its presence flag.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SgUserImages(@JvmField @SerialName("default") var defaultImage: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Must stay the only write, because createFromParcel reads exactly one string back.
        dest.writeString(this.defaultImage)
    }

    class Creator : Parcelable.Creator<SgUserImages> {
        override fun createFromParcel(source: Parcel): SgUserImages {
            return SgUserImages(source.readString())
        }

        override fun newArray(size: Int): Array<SgUserImages?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SgUserImages> = Creator()
    }
}
