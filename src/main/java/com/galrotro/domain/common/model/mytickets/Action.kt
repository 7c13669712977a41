/*
 * Carries an optional text, url, type and icon for an action, serializable with
 * kotlinx.serialization and passed through an Android Parcel by hand. writeToParcel writes the
 * fields in a fixed order and CREATOR reads them back in that same order, so the two must change
 * together.
 */
package com.galrotro.domain.common.model.mytickets

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Action(
    val text: String?,
    val url: String?,
    val type: Type?,
    val icon: String?,
) : Parcelable {

    @Serializable
    enum class Type {
        /**
         * SerialName sets the serialized value, while the Parcel path stores the constant's name
         * instead.
         */
        @SerialName("on_affirmative")
        AFFIRMATIVE,

        @SerialName("on_dismiss")
        DISMISS
    }

    companion object {
        @JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<Action> = object : Parcelable.Creator<Action> {
            // Reads in writeToParcel's order, where a zero int means no type and any other int
            // means an enum name string follows.
            override fun createFromParcel(parcel: Parcel) = Action(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Action>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        writeString(url)

        // Presence flag for the nullable type, followed by its name
        if (type == null) writeInt(0)
        else {
            writeInt(1)
            writeString(type.name)
        }

        writeString(icon)
    }
}
