/*
 * Parses a string of "s:", "r:" and "t:" prefixed tokens into section, row and seat values, keeps
 * the original input alongside them, and carries all four through an Android Parcel. fromRawString
 * trims the input, splits it only at whitespace that comes before a known prefix, and drops any
 * token without a prefix. createFromParcel reads the fields in the same order that writeToParcel
 * writes them.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MapKey(
    val section: String?,
    val row: String?,
    val seat: String?,
    val rawString: String,
) : Parcelable {

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR = object : Parcelable.Creator<MapKey> {
            // A null read for rawString makes the non-null assertion throw.
            override fun createFromParcel(parcel: Parcel): MapKey = MapKey(
                section = parcel.readString(),
                row = parcel.readString(),
                seat = parcel.readString(),
                rawString = parcel.readString()!!
            )
            override fun newArray(size: Int): Array<MapKey?> = arrayOfNulls(size)
        }

        // Splits on whitespace that is followed by an "s:", "r:" or "t:" prefix.
        private val TOKEN_SEPARATOR = "\\s+(?=[srt]:)".toRegex()

        /**
         * Parses a string such as "s:<section> r:<row> t:<seat>" into a [MapKey].
         * Returns null when the input is null, blank, or has no recognised tokens.
         */
        fun fromRawString(rawString: String?): MapKey? {
            if (rawString == null) return null

            val sanitizedString = rawString.trim()
            if (sanitizedString.isEmpty()) return null

            // Example: "x s:A r:12" splits into "x", "s:A" and "r:12"; "x" has no prefix and is
            // dropped, so section is "A", row is "12" and seat is null.
            val tokens = sanitizedString.split(TOKEN_SEPARATOR)
                .mapNotNull { token ->
                    when (token.take(2)) {
                        "s:" -> "s" to token.substring(2)
                        "r:" -> "r" to token.substring(2)
                        "t:" -> "t" to token.substring(2)
                        else -> null
                    }
                }

            if (tokens.isEmpty()) return null

            // If a prefix appears twice, toMap keeps the last value; rawString stores the
            // untrimmed input.
            return MapKey(
                section = tokens.toMap()["s"],
                row = tokens.toMap()["r"],
                seat = tokens.toMap()["t"],
                rawString = rawString
            )
        }
    }

    override fun describeContents(): Int = 0

    /**
     * This write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(section)
            writeString(row)
            writeString(seat)
            writeString(rawString)
        }
    }
}
