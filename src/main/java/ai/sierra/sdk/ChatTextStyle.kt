/*
 * Holds optional text styling values for the chat UI and converts them in two ways: to an ordered
 * map holding only the values that are set, and to and from an Android Parcel. The parcel methods
 * must stay in step: createFromParcel reads fields in exactly the order writeToParcel writes them.
 * The link style is nested in both forms, as an inner map in toJSON and through ChatLinkStyle's
 * own parcel methods.
 */
package ai.sierra.sdk

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

data class ChatTextStyle(
    val fontSize: Int?,
    val fontWeight: Int?,
    val lineHeight: Double?,
    val letterSpacing: Double?,
    val fontFamily: String?,
    val fontStyle: String?,
    val link: ChatLinkStyle?,
    val textAlign: String?
) : Parcelable {
    /**
     * @suppress
     */
    internal fun toJSON(): LinkedHashMap<String, Any> {
        // LinkedHashMap keeps insertion order, so keys come out in the order added here, and null
        // properties are left out entirely rather than stored as null.
        val json = LinkedHashMap<String, Any>()
        fontSize?.let { json["fontSize"] = it }
        fontWeight?.let { json["fontWeight"] = it }
        lineHeight?.let { json["lineHeight"] = it }
        letterSpacing?.let { json["letterSpacing"] = it }
        fontFamily?.let { json["fontFamily"] = it }
        fontStyle?.let { json["fontStyle"] = it }
        // The nested map holds only the link's non-null fontWeight, fontStyle and underline, so a
        // link with all three null still yields "link" mapped to an empty map.
        link?.let {
            val linkJson = LinkedHashMap<String, Any>()
            it.fontWeight?.let { weight -> linkJson["fontWeight"] = weight }
            it.fontStyle?.let { style -> linkJson["fontStyle"] = style }
            it.underline?.let { underline -> linkJson["underline"] = underline }
            json["link"] = linkJson
        }
        textAlign?.let { json["textAlign"] = it }
        return json
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
        if (fontSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fontSize)
        }
        if (fontWeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fontWeight)
        }
        if (lineHeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lineHeight)
        }
        if (letterSpacing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(letterSpacing)
        }
        // Strings carry no presence flag because Parcel.writeString accepts null and readString
        // gives it back.
        parcel.writeString(fontFamily)
        parcel.writeString(fontStyle)
        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The link's fields follow its flag inline, so the reader must call
            // ChatLinkStyle.CREATOR at this same point.
            link.writeToParcel(parcel, flags)
        }
        parcel.writeString(textAlign)
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChatTextStyle> {
        /**
         * Arguments run left to right in write order; for fontSize 14 and fontWeight null the
         * parcel starts 1, 14, 0, so the reader takes flag 1 then 14, then flag 0 and reads no
         * weight.
         */
        override fun createFromParcel(parcel: Parcel): ChatTextStyle =
            ChatTextStyle(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ChatLinkStyle.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<ChatTextStyle?> {
            return arrayOfNulls(size)
        }
    }
}
