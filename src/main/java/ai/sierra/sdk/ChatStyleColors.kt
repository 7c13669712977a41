/*
 * Holds optional ARGB colors and gives them two forms. toJSON builds the "colors" map of CSS rgba
 * strings that AgentChatControllerOptions.toJSON puts under style. writeToParcel and CREATOR move
 * the colors through a Parcel. writeColor and readColor are a matched pair, and cssColor converts
 * each set color from ARGB to CSS. Equality and hashing come from the data class, so they cover
 * all eighteen colors.
 */
package ai.sierra.sdk

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap
import java.util.Locale

/**
 * Colors for the chat page, each an ARGB int such as 0xFF2196F3.toInt(). A null color keeps the
 * page's own default. The constructor is positional, so the order of the parameters is part of the
 * API.
 */
data class ChatStyleColors(
    val backgroundColor: Int? = null,
    val textColor: Int? = null,
    val borderColor: Int? = null,
    val titleBarColor: Int? = null,
    val composerBackgroundColor: Int? = null,
    val titleBarTextColor: Int? = null,
    val assistantBubbleColor: Int? = null,
    val assistantBubbleTextColor: Int? = null,
    val userBubbleColor: Int? = null,
    val userBubbleTextColor: Int? = null,
    val sendButtonColor: Int? = null,
    val sendButtonIconColor: Int? = null,
    val placeholderTextColor: Int? = null,
    val linkColor: Int? = null,
    val disclosureTextColor: Int? = null,
    val loadingSpinnerColor: Int? = null,
    val newChatButtonTextColor: Int? = null,
    val newChatButtonColor: Int? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Only the colors that are set, as CSS colors keyed by name, e.g. "textColor" to
     * "rgba(33, 150, 243, 1.000)".
     */
    internal fun toJSON(): LinkedHashMap<String, String> {
        // A LinkedHashMap keeps insertion order, so the keys come out in the order of the lines
        // below; with no color set, the map is empty.
        val json = LinkedHashMap<String, String>()
        backgroundColor?.let { json["backgroundColor"] = cssColor(it) }
        textColor?.let { json["textColor"] = cssColor(it) }
        borderColor?.let { json["borderColor"] = cssColor(it) }
        titleBarColor?.let { json["titleBarColor"] = cssColor(it) }
        composerBackgroundColor?.let { json["composerBackgroundColor"] = cssColor(it) }
        titleBarTextColor?.let { json["titleBarTextColor"] = cssColor(it) }
        assistantBubbleColor?.let { json["assistantBubbleColor"] = cssColor(it) }
        assistantBubbleTextColor?.let { json["assistantBubbleTextColor"] = cssColor(it) }
        userBubbleColor?.let { json["userBubbleColor"] = cssColor(it) }
        userBubbleTextColor?.let { json["userBubbleTextColor"] = cssColor(it) }
        sendButtonColor?.let { json["sendButtonColor"] = cssColor(it) }
        sendButtonIconColor?.let { json["sendButtonIconColor"] = cssColor(it) }
        placeholderTextColor?.let { json["placeholderTextColor"] = cssColor(it) }
        linkColor?.let { json["linkColor"] = cssColor(it) }
        disclosureTextColor?.let { json["disclosureTextColor"] = cssColor(it) }
        // Besides being sent to the page, loadingSpinnerColor also tints the native spinner in
        // AgentChatView.
        loadingSpinnerColor?.let { json["loadingSpinnerColor"] = cssColor(it) }
        newChatButtonTextColor?.let { json["newChatButtonTextColor"] = cssColor(it) }
        newChatButtonColor?.let { json["newChatButtonColor"] = cssColor(it) }
        return json
    }

    // Each color is a presence flag followed by the value when present, in constructor order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These eighteen calls must keep the same order as the readColor calls in
        // createFromParcel, or each later color lands in the wrong property.
        writeColor(parcel, backgroundColor)
        writeColor(parcel, textColor)
        writeColor(parcel, borderColor)
        writeColor(parcel, titleBarColor)
        writeColor(parcel, composerBackgroundColor)
        writeColor(parcel, titleBarTextColor)
        writeColor(parcel, assistantBubbleColor)
        writeColor(parcel, assistantBubbleTextColor)
        writeColor(parcel, userBubbleColor)
        writeColor(parcel, userBubbleTextColor)
        writeColor(parcel, sendButtonColor)
        writeColor(parcel, sendButtonIconColor)
        writeColor(parcel, placeholderTextColor)
        writeColor(parcel, linkColor)
        writeColor(parcel, disclosureTextColor)
        writeColor(parcel, loadingSpinnerColor)
        writeColor(parcel, newChatButtonTextColor)
        writeColor(parcel, newChatButtonColor)
    }

    /**
     * A set color takes two ints and a null one takes one, so the parcel length depends on how
     * many colors are set. Presence comes from the flag, not the value, so a color of 0 (fully
     * transparent black) still reads back as 0 and not null.
     */
    private fun writeColor(parcel: Parcel, color: Int?) {
        if (color == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(color)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatStyleColors> = object : Parcelable.Creator<ChatStyleColors> {
            override fun createFromParcel(parcel: Parcel): ChatStyleColors {
                // Named arguments are evaluated top to bottom, so they read in write order.
                return ChatStyleColors(
                    backgroundColor = readColor(parcel),
                    textColor = readColor(parcel),
                    borderColor = readColor(parcel),
                    titleBarColor = readColor(parcel),
                    composerBackgroundColor = readColor(parcel),
                    titleBarTextColor = readColor(parcel),
                    assistantBubbleColor = readColor(parcel),
                    assistantBubbleTextColor = readColor(parcel),
                    userBubbleColor = readColor(parcel),
                    userBubbleTextColor = readColor(parcel),
                    sendButtonColor = readColor(parcel),
                    sendButtonIconColor = readColor(parcel),
                    placeholderTextColor = readColor(parcel),
                    linkColor = readColor(parcel),
                    disclosureTextColor = readColor(parcel),
                    loadingSpinnerColor = readColor(parcel),
                    newChatButtonTextColor = readColor(parcel),
                    newChatButtonColor = readColor(parcel),
                )
            }

            override fun newArray(size: Int): Array<ChatStyleColors?> = arrayOfNulls(size)
        }

        /**
         * Any nonzero flag counts as present, and only then is the second int read, matching
         * writeColor's layout.
         */
        private fun readColor(parcel: Parcel): Int? = if (parcel.readInt() == 0) null else parcel.readInt()

        /**
         * Splits the ARGB int into bytes by shifting and masking. For 0xFF2196F3, red 0x21 is 33,
         * green 0x96 is 150, blue 0xF3 is 243 and alpha 0xFF is 255, and 255 / 255.0 prints as
         * 1.000, giving "rgba(33, 150, 243, 1.000)". An alpha of 0x80 gives 128 / 255.0, printed
         * as 0.502. Masking with 0xFF makes the sign of a negative int irrelevant. Locale.US keeps
         * the decimal separator a dot, which CSS needs, whatever the device locale.
         */
        internal fun cssColor(argb: Int): String = String.format(
            Locale.US,
            "rgba(%d, %d, %d, %.3f)",
            (argb shr 16) and 0xFF,
            (argb shr 8) and 0xFF,
            argb and 0xFF,
            ((argb ushr 24) and 0xFF) / 255.0,
        )
    }
}
