/*
 * Carries an API error as a bare integer code, serialized by kotlinx and parceled as one int.
 * Category and parameter are always null, and the typed error code is looked up from the int.
 */
package com.galrotro.domain.common.model.error

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class CodedApiError(@JvmField var code: Int = 0) : ApiErrorClass, Parcelable {
    override val category get() = null
    override val parameter get() = null
    /**
     * This is recomputed on every read, so assigning the mutable code changes the reported error
     * code.
     */
    override val errorCode get() = ErrorCode.fromCode(code)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CodedApiError> = Creator()
    }

    class Creator : Parcelable.Creator<CodedApiError> {
        override fun createFromParcel(parcel: Parcel) = CodedApiError(parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<CodedApiError?>(size)
    }
}
