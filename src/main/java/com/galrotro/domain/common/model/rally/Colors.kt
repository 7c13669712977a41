/*
 * Holds a rally's optional theme colors as strings plus a button color type. It is decoded from
 * snake_case JSON keys with kotlinx.serialization and passed between Android components as a
 * Parcelable. Every color defaults to null and the button type defaults to LIGHT. writeToParcel
 * and Creator.createFromParcel must use the same order: the twelve strings in constructor order,
 * then the enum name.
 */
package com.galrotro.domain.common.model.rally

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Colors(
    @SerialName("primary")
    val primary: String? = null,
    @SerialName("primary_text")
    val primaryText: String? = null,
    @SerialName("header_top_left")
    val headerTopLeft: String? = null,
    @SerialName("header_divider")
    val headerDivider: String? = null,
    @SerialName("header_top_right")
    val headerTopRight: String? = null,
    @SerialName("header_background")
    val headerBackground: String? = null,
    @SerialName("icon_foreground")
    val iconForeground: String? = null,
    @SerialName("icon_background")
    val iconBackground: String? = null,
    @SerialName("primary_button_foreground")
    val primaryButtonForeground: String? = null,
    @SerialName("primary_button_background")
    val primaryButtonBackground: String? = null,
    @SerialName("secondary_button_foreground")
    val secondaryButtonForeground: String? = null,
    @SerialName("secondary_button_background")
    val secondaryButtonBackground: String? = null,
    @SerialName("button_color_type")
    val buttonColorType: ButtonColorType = ButtonColorType.LIGHT
) : Parcelable {
    /**
     * Returns the first non-null header color, trying top-left, top-right, background, then
     * divider, which differs from declaration order; it is null only when all four are null.
     */
    val headerWithoutFallback: String?
        get() = headerTopLeft ?: headerTopRight ?: headerBackground ?: headerDivider

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        writeString(primary)
        writeString(primaryText)
        writeString(headerTopLeft)
        writeString(headerDivider)
        writeString(headerTopRight)
        writeString(headerBackground)
        writeString(iconForeground)
        writeString(iconBackground)
        writeString(primaryButtonForeground)
        writeString(primaryButtonBackground)
        writeString(secondaryButtonForeground)
        writeString(secondaryButtonBackground)
        // The enum is stored by its name so the reader can rebuild it with valueOf;
        // buttonColorType is non-null, so a name is always written.
        writeString(buttonColorType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Colors> = Creator()
    }

    class Creator : Parcelable.Creator<Colors> {
        override fun createFromParcel(parcel: Parcel): Colors = with(parcel) {
            // Values are read back by position, so each readString fills the constructor parameter
            // in the same slot it was written from; changing the order on one side alone would put
            // colors into the wrong fields.
            Colors(
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                ButtonColorType.valueOf(readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Colors?> = arrayOfNulls(size)
    }
}
