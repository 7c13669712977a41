/*
 * Groups a font family, a font size and optional text styles for five chat areas (user and
 * assistant bubbles, title bar, disclosure, message input), and parcels them in that fixed order.
 * The font family goes through writeString, which handles null itself, while the size and each
 * text style are preceded by a 0/1 presence flag; the CREATOR reads the same sequence back.
 */
package ai.sierra.sdk

import android.os.Parcel
import android.os.Parcelable

data class ChatStyleTypography(
    val fontFamily: String?,
    val fontSize: Int?,
    val userBubble: ChatTextStyle?,
    val assistantBubble: ChatTextStyle?,
    val titleBar: ChatTextStyle?,
    val disclosure: ChatTextStyle?,
    val messageInput: ChatTextStyle?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fontFamily)
        parcel.writeInt(if (fontSize == null) 0 else 1)
        if (fontSize != null) parcel.writeInt(fontSize)
        // The five styles are written in a fixed order that the reader relies on: with only
        // titleBar set, the ints after the size are 0, 0, 1, then titleBar's data, then 0, 0.
        writeTextStyle(parcel, userBubble, flags)
        writeTextStyle(parcel, assistantBubble, flags)
        writeTextStyle(parcel, titleBar, flags)
        writeTextStyle(parcel, disclosure, flags)
        writeTextStyle(parcel, messageInput, flags)
    }

    // Writes a presence flag, followed by the style when present.
    private fun writeTextStyle(parcel: Parcel, style: ChatTextStyle?, flags: Int) {
        if (style == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            style.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatStyleTypography> = object : Parcelable.Creator<ChatStyleTypography> {
            override fun createFromParcel(parcel: Parcel): ChatStyleTypography {
                // Named arguments run in the order written, so the reads follow fontFamily,
                // fontSize, then the five styles exactly as writeToParcel wrote them.
                return ChatStyleTypography(
                    fontFamily = parcel.readString(),
                    fontSize = if (parcel.readInt() == 0) null else parcel.readInt(),
                    userBubble = if (parcel.readInt() == 0) null else ChatTextStyle.CREATOR.createFromParcel(parcel),
                    assistantBubble = if (parcel.readInt() == 0) null else ChatTextStyle.CREATOR.createFromParcel(parcel),
                    titleBar = if (parcel.readInt() == 0) null else ChatTextStyle.CREATOR.createFromParcel(parcel),
                    disclosure = if (parcel.readInt() == 0) null else ChatTextStyle.CREATOR.createFromParcel(parcel),
                    messageInput = if (parcel.readInt() == 0) null else ChatTextStyle.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ChatStyleTypography?> = arrayOfNulls(size)
        }
    }
}
