/*
 * Holds four optional inset values for the chat composer, any of which may be absent. Instances
 * compare by value, are parceled with a presence flag before each side, and can be turned into a
 * string-keyed map that lists only the sides that are set.
 */
package ai.sierra.sdk

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

class ChatComposerInsets(
    val top: Int?,
    val start: Int?,
    val bottom: Int?,
    val end: Int?,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatComposerInsets> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatComposerInsets) return false
        if (this.top != other.top) return false
        if (this.start != other.start) return false
        if (this.bottom != other.bottom) return false
        if (this.end != other.end) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for a missing side, so null and an explicit 0 hash
        // alike, though equals still tells them apart.
        var result = top.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    /**
     * Keys keep insertion order top, start, bottom, end, and absent sides are left out; insets (8,
     * null, 16, null) give {top=8, bottom=16}, and all-null insets give an empty map.
     */
    internal fun toJSON(): LinkedHashMap<String, Int> {
        val json = LinkedHashMap<String, Int>()
        val top = this.top
        if (top != null) {
            json["top"] = top
        }
        val start = this.start
        if (start != null) {
            json["start"] = start
        }
        val bottom = this.bottom
        if (bottom != null) {
            json["bottom"] = bottom
        }
        val end = this.end
        if (end != null) {
            json["end"] = end
        }
        return json
    }

    override fun toString(): String = "ChatComposerInsets(" +
            "top=$top, " +
            "start=$start, " +
            "bottom=$bottom, " +
            "end=$end)"

    /**
     * Each side is written as a flag int, 0 for null, or 1 followed by the value, so a null side
     * takes one int and a set side takes two.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            val top = this.top
            if (top == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(top)
            }
            val start = this.start
            if (start == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(start)
            }
            val bottom = this.bottom
            if (bottom == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(bottom)
            }
            val end = this.end
            if (end == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(end)
            }
        }
    }

    private class Creator: Parcelable.Creator<ChatComposerInsets> {
        /**
         * Reads the sides in the same order writeToParcel wrote them; a nonzero flag consumes the
         * next int as the value, and the named arguments are evaluated in the order written, which
         * keeps the reads aligned.
         */
        override fun createFromParcel(source: Parcel): ChatComposerInsets = ChatComposerInsets(
            top = source.readInt().let { if (it == 0) null else source.readInt() },
            start = source.readInt().let { if (it == 0) null else source.readInt() },
            bottom = source.readInt().let { if (it == 0) null else source.readInt() },
            end = source.readInt().let { if (it == 0) null else source.readInt() },
        )

        override fun newArray(size: Int): Array<ChatComposerInsets?> = arrayOfNulls(size)
    }
}
