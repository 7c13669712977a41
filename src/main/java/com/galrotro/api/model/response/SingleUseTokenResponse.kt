/*
 * Carries a single-use token response, with optional meta, status, message and error list, that
 * kotlinx.serialization can decode and Android can pass between components as a Parcelable. Each
 * class's writeToParcel writes its fields in a fixed order, and its CREATOR reads them back in
 * that same order. The outer class writes nested Meta and Error values through their own
 * writeToParcel and reads them through their CREATORs. Every field defaults to null, so keys
 * missing from the JSON decode as null.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SingleUseTokenResponse(
    val token: String? = null,
    val meta: Meta? = null,
    val status: Int? = null,
    val message: String? = null,
    val errors: List<Error>? = null,
) : Parcelable {

    /**
     * Writes only the flag 0 when status is null, otherwise flag 1 followed by the value.
     */
    @Serializable
    data class Meta(
        val status: Int? = null,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (status == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(status)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Meta> {
                override fun createFromParcel(source: Parcel): Meta {
                    val statusFlag = source.readInt()
                    // The value is read only when the flag is nonzero, mirroring writeToParcel.
                    val status = if (statusFlag == 0) null else source.readInt()
                    return Meta(status)
                }

                override fun newArray(size: Int): Array<Meta?> = arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data class Error(
        val code: Int? = null,
        val message: String? = null,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * The code gets a presence flag, but the message does not, because writeString and
         * readString carry null themselves.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (code == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(code)
            }
            dest.writeString(message)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Error> {
                override fun createFromParcel(source: Parcel): Error {
                    val codeFlag = source.readInt()
                    val code = if (codeFlag == 0) null else source.readInt()
                    val message = source.readString()
                    return Error(code, message)
                }

                override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    // Nullable values are preceded by a presence flag: 0 for null, 1 otherwise.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The token and message skip presence flags because writeString records null on its own.
        dest.writeString(token)
        if (meta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Meta writes its own status flag inside, so Meta(null) appears as 1 then 0.
            meta.writeToParcel(dest, flags)
        }
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
        dest.writeString(message)
        if (errors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count lets the reader know how many Error entries follow; two errors write 1, 2,
            // then each error's fields.
            dest.writeInt(errors.size)
            errors.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SingleUseTokenResponse> {
            override fun createFromParcel(source: Parcel): SingleUseTokenResponse {
                val token = source.readString()
                val metaFlag = source.readInt()
                // Reads must follow the write order exactly, since a misplaced read shifts every
                // later value.
                val meta = if (metaFlag == 0) null else Meta.CREATOR.createFromParcel(source)
                val statusFlag = source.readInt()
                val status = if (statusFlag == 0) null else source.readInt()
                val message = source.readString()
                val errorsFlag = source.readInt()
                val errors = if (errorsFlag == 0) {
                    null
                } else {
                    val size = source.readInt()
                    // Reads size entries one after another; flag 1 with size 0 gives an empty
                    // list, which stays distinct from null.
                    MutableList(size) { Error.CREATOR.createFromParcel(source) }
                }
                return SingleUseTokenResponse(token, meta, status, message, errors)
            }

            override fun newArray(size: Int): Array<SingleUseTokenResponse?> = arrayOfNulls(size)
        }
    }
}
