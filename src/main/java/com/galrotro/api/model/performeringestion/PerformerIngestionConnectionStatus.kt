/*
 * Holds a connection status record that kotlinx.serialization fills from JSON, with the status_id
 * key mapped to statusId, and that Android can pass between components as a Parcelable.
 * writeToParcel writes status, meta and statusId in that order, and Creator.createFromParcel reads
 * them back in the same order, so the two must change together.
 */
package com.galrotro.api.model.performeringestion

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PerformerIngestionConnectionStatus(
    var status: String?,
    var meta: Meta?,
    @SerialName("status_id")
    var statusId: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(status)
            writeParcelable(meta, flags)
            writeString(statusId)
        }
    }

    class Creator : Parcelable.Creator<PerformerIngestionConnectionStatus?> {
        override fun newArray(size: Int): Array<PerformerIngestionConnectionStatus?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): PerformerIngestionConnectionStatus {
            return PerformerIngestionConnectionStatus(
                status = parcel.readString(),
                meta = parcel.readParcelable(PerformerIngestionConnectionStatus::class.java.classLoader),
                statusId = parcel.readString()
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerformerIngestionConnectionStatus?> = Creator()
    }
}
