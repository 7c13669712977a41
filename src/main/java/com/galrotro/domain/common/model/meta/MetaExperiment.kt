/*
 * Holds one experiment's name, bucket and participation flag, serialized with "should_participate"
 * as the flag's key and also parceled by hand. Both strings may be null. CREATOR reads the name,
 * the bucket and then the flag in the same order that writeToParcel writes them.
 */
package com.galrotro.domain.common.model.meta

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MetaExperiment(@JvmField var name: String?, @JvmField var bucket: String?, @SerialName("should_participate") @JvmField var shouldParticipate: Boolean): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MetaExperiment> {
            override fun createFromParcel(source: Parcel): MetaExperiment {
                // Any nonzero int reads as true, so a written 1 comes back as true and 0 as false.
                return MetaExperiment(source.readString(), source.readString(), source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<MetaExperiment?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeString(name)
        dest.writeString(bucket)
        // Stores the boolean as an int, because this write uses a plain int.
        dest.writeInt(if (shouldParticipate) 1 else 0)
    }
}
