/*
 * Lists rally icons, each with the API string it decodes from; UNKNOWN holds null for values that
 * match nothing. JSON goes through RallyIconSerializer, while parcels store the constant name and
 * rebuild it with valueOf.
 */
package com.galrotro.domain.common.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.NullableApiEnum
import kotlinx.serialization.Serializable

/** Icons for rallies. */
@Serializable(with = RallyIconSerializer::class)
enum class RallyIcon(override val apiValue: String?) : NullableApiEnum<RallyIcon>, Parcelable {
    VENUE("venue"),
    /**
     * The JSON value "parking_default" differs from the constant name PARKING, and the name is
     * what parcels store.
     */
    PARKING("parking_default"),

    /** Unknown icon type. Clients must handle unexpected values. */
    UNKNOWN(null),
    ;

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<RallyIcon> {
        override fun newArray(size: Int) = arrayOfNulls<RallyIcon>(size)
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
    }

    companion object {
        /** Static creator field required by [Parcelable]. */
        @JvmField
        val CREATOR: Parcelable.Creator<RallyIcon> = Creator()
    }
}
