/*
 * AppliedCode carries a code's id, text, description and optional list of API errors, and can be
 * sent both through kotlinx serialization and as an Android Parcel. writeToParcel writes the three
 * strings and then the error list, and the nested Creator reads them back in the same order, so
 * the two must be changed together.
 */
package com.galrotro.api.model.codes

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.error.ApiError
import kotlinx.serialization.Serializable

@Serializable
data class AppliedCode(
        val id: String?,
        val code: String?,
        val description: String?,
        val errors: List<ApiError>?
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(code)
        dest.writeString(description)
        if (errors == null) {
            // A zero flag marks a null list, which stays distinct from an empty list: an empty
            // list writes flag 1 and then size 0.
            dest.writeInt(0)
        } else {
            // presence flag, then the element count
            dest.writeInt(1)
            dest.writeInt(errors.size)
            for (errorsItem in errors) dest.writeParcelable(errorsItem, flags)
        }
    }

    class Creator : Parcelable.Creator<AppliedCode> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AppliedCode {
            val id = parcel.readString()
            val code = parcel.readString()
            val description = parcel.readString()
            var errors: MutableList<ApiError?>? = null
            // A nonzero flag means a count and that many parcelables follow; for two errors the
            // reader sees 1, 2, then two entries.
            if (parcel.readInt() != 0) {
                val errorsSize = parcel.readInt()
                errors = ArrayList(errorsSize)
                var i = 0
                while (i < errorsSize) {
                    // Each entry is read with this class's class loader.
                    errors.add(parcel.readParcelable<ApiError>(
                            AppliedCode::class.java.classLoader))
                    i++
                }
            }
            return AppliedCode(
                    id,
                    code,
                    description,
                    errors as List<ApiError>?)
        }

        override fun newArray(size: Int): Array<AppliedCode?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppliedCode> = Creator()
    }
}
