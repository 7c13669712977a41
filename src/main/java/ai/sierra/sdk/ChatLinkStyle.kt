/*
 * Carries optional link text settings (a font style, an underline value and a font weight) and
 * parcels them, with a presence flag only before the weight, because writeString already encodes
 * null strings.
 */
package ai.sierra.sdk

import android.os.Parcel
import android.os.Parcelable

data class ChatLinkStyle(
    val fontStyle: String?,
    val underline: String?,
    val fontWeight: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Mixes the three fields with the multiplier 31, starting from fontWeight; all fields null
     * give 0, and fontWeight = 1 with both strings null gives 1 * 31 * 31 = 961.
     */
    override fun hashCode(): Int {
        var result = fontWeight?.hashCode() ?: 0
        result = result * 31 + (fontStyle?.hashCode() ?: 0)
        result = result * 31 + (underline?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ChatLinkStyle(fontWeight=$fontWeight, fontStyle=$fontStyle, underline=$underline)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (fontWeight == null) 0 else 1)
        if (fontWeight != null) parcel.writeInt(fontWeight)
        parcel.writeString(fontStyle)
        parcel.writeString(underline)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatLinkStyle> = object : Parcelable.Creator<ChatLinkStyle> {
            override fun createFromParcel(parcel: Parcel): ChatLinkStyle {
                // Reading into locals first fixes the parcel order (weight, style, underline)
                // apart from the constructor's parameter order.
                val fontWeight = if (parcel.readInt() == 0) null else parcel.readInt()
                val fontStyle = parcel.readString()
                val underline = parcel.readString()
                return ChatLinkStyle(fontStyle = fontStyle, underline = underline, fontWeight = fontWeight)
            }

            override fun newArray(size: Int): Array<ChatLinkStyle?> = arrayOfNulls(size)
        }
    }
}
