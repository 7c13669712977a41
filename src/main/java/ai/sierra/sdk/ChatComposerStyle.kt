/*
 * Holds optional size, inset, shadow and divider settings for the chat composer and moves them
 * across Android parcels. Every field may be null, so writeToParcel puts an int presence flag (0
 * absent, 1 present) before each value, and the CREATOR reads the same flags back in the same
 * field order. The nested insets and shadow objects parcel themselves right after their flag, so
 * any change to field order must be made in both the writer and the reader.
 */
package ai.sierra.sdk

import android.os.Parcel
import android.os.Parcelable

data class ChatComposerStyle(
    val outerInsets: ChatComposerInsets?,
    val contentInsets: ChatComposerInsets?,
    val minimumHeight: Int?,
    val maximumLines: Int?,
    val cornerRadius: Int?,
    val borderWidth: Int?,
    val actionButtonSize: Int?,
    val actionIconSize: Int?,
    val showActionDivider: Boolean?,
    val shadow: ChatComposerShadow?,
    val actionButtonSpacing: Int?
) : Parcelable {
    /**
     * Returns 0, marking no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (outerInsets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            outerInsets.writeToParcel(parcel, flags)
        }
        if (contentInsets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contentInsets.writeToParcel(parcel, flags)
        }
        parcel.writeNullableInt(minimumHeight)
        parcel.writeNullableInt(maximumLines)
        parcel.writeNullableInt(cornerRadius)
        parcel.writeNullableInt(borderWidth)
        parcel.writeNullableInt(actionButtonSize)
        parcel.writeNullableInt(actionIconSize)
        // The Boolean travels as a nullable int: true writes 1 then 1, false writes 1 then 0, and
        // null writes only the 0 flag; the reader turns any nonzero value back into true.
        parcel.writeNullableInt(showActionDivider?.let { if (it) 1 else 0 })
        if (shadow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shadow.writeToParcel(parcel, flags)
        }
        parcel.writeNullableInt(actionButtonSpacing)
    }

    // Writes a presence flag, followed by the value when present.
    private fun Parcel.writeNullableInt(value: Int?) {
        writeInt(if (value == null) 0 else 1)
        if (value != null) writeInt(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatComposerStyle> = object : Parcelable.Creator<ChatComposerStyle> {
            override fun createFromParcel(parcel: Parcel): ChatComposerStyle {
                // Kotlin evaluates named arguments in the order they are written here, so these
                // reads take values from the parcel in the same sequence writeToParcel wrote them;
                // reordering these lines would shift every later value.
                return ChatComposerStyle(
                    outerInsets = if (parcel.readInt() == 0) null else ChatComposerInsets.CREATOR.createFromParcel(parcel),
                    contentInsets = if (parcel.readInt() == 0) null else ChatComposerInsets.CREATOR.createFromParcel(parcel),
                    minimumHeight = if (parcel.readInt() == 0) null else parcel.readInt(),
                    maximumLines = if (parcel.readInt() == 0) null else parcel.readInt(),
                    cornerRadius = if (parcel.readInt() == 0) null else parcel.readInt(),
                    borderWidth = if (parcel.readInt() == 0) null else parcel.readInt(),
                    actionButtonSize = if (parcel.readInt() == 0) null else parcel.readInt(),
                    actionIconSize = if (parcel.readInt() == 0) null else parcel.readInt(),
                    showActionDivider = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    shadow = if (parcel.readInt() == 0) null else ChatComposerShadow.CREATOR.createFromParcel(parcel),
                    actionButtonSpacing = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ChatComposerStyle?> = arrayOfNulls(size)
        }
    }
}
