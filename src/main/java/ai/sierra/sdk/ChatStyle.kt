/*
 * Bundles chat colors with optional typography and parcels them, writing colors first without a
 * flag because that field cannot be null.
 */
package ai.sierra.sdk

import android.os.Parcel
import android.os.Parcelable

data class ChatStyle(
    val colors: ChatStyleColors = ChatStyleColors(),
    val typography: ChatStyleTypography? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        colors.writeToParcel(parcel, flags)
        if (typography == null) {
            // A 0 flag with nothing after it marks absent typography, so the reader sees 0 and
            // skips the typography read.
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        typography.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatStyle> = object : Parcelable.Creator<ChatStyle> {
            override fun createFromParcel(parcel: Parcel): ChatStyle {
                return ChatStyle(
                    colors = ChatStyleColors.CREATOR.createFromParcel(parcel),
                    typography = if (parcel.readInt() == 0) null else ChatStyleTypography.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ChatStyle?> = arrayOfNulls(size)
        }
    }
}
