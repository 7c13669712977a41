/*
 * Describes a composer shadow as a required ARGB color plus four optional measurements. It
 * supports value equality and hashing over all five fields and round-trips through a Parcel, using
 * presence flags for the optional ones.
 */
package ai.sierra.sdk

import android.os.Parcel
import android.os.Parcelable

class ChatComposerShadow(
    /**
     * ARGB
     */
    val color: Int,
    val offsetX: Int?,
    val offsetY: Int?,
    val blurRadius: Int?,
    val spreadRadius: Int?,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatComposerShadow> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatComposerShadow) return false
        if (this.color != other.color) return false
        if (this.offsetX != other.offsetX) return false
        if (this.offsetY != other.offsetY) return false
        if (this.blurRadius != other.blurRadius) return false
        if (this.spreadRadius != other.spreadRadius) return false
        return true
    }

    override fun hashCode(): Int {
        // Missing measurements hash as 0 through Kotlin's nullable hashCode, and each field is
        // folded in with a multiplier of 31.
        var result = color.hashCode()
        result = 31 * result + offsetX.hashCode()
        result = 31 * result + offsetY.hashCode()
        result = 31 * result + blurRadius.hashCode()
        result = 31 * result + spreadRadius.hashCode()
        return result
    }

    override fun toString(): String = "ChatComposerShadow(" +
            "color=$color, " +
            "offsetX=$offsetX, " +
            "offsetY=$offsetY, " +
            "blurRadius=$blurRadius, " +
            "spreadRadius=$spreadRadius)"

    /**
     * Color goes first as a bare int because it cannot be null; each optional field then writes 0
     * when absent or 1 followed by its value, so a shadow with only blurRadius 4 writes color, 0,
     * 0, 1, 4, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeInt(color)
            val offsetX = this.offsetX
            if (offsetX == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(offsetX)
            }
            val offsetY = this.offsetY
            if (offsetY == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(offsetY)
            }
            val blurRadius = this.blurRadius
            if (blurRadius == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(blurRadius)
            }
            val spreadRadius = this.spreadRadius
            if (spreadRadius == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(spreadRadius)
            }
        }
    }

    private class Creator: Parcelable.Creator<ChatComposerShadow> {
        /**
         * Must consume ints in exactly the order writeToParcel produced them: color, then a flag
         * and possible value for offsetX, offsetY, blurRadius and spreadRadius; one mismatch
         * shifts every later read.
         */
        override fun createFromParcel(source: Parcel): ChatComposerShadow = ChatComposerShadow(
            color = source.readInt(),
            offsetX = source.readInt().let { if (it == 0) null else source.readInt() },
            offsetY = source.readInt().let { if (it == 0) null else source.readInt() },
            blurRadius = source.readInt().let { if (it == 0) null else source.readInt() },
            spreadRadius = source.readInt().let { if (it == 0) null else source.readInt() },
        )

        override fun newArray(size: Int): Array<ChatComposerShadow?> = arrayOfNulls(size)
    }
}
