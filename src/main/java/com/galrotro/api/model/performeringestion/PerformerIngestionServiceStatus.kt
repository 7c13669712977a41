/*
 * Holds one performer ingestion service's state as decoded from JSON: job status, performer count,
 * last update date, service, connection flag and id. It can also be passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order. Nullable status, count and service are each preceded by a 1/0 presence marker,
 * and the two enums are written by constant name rather than by their serial names.
 */
package com.galrotro.api.model.performeringestion

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class PerformerIngestionServiceStatus(

    @SerialName("status")
    var serverIngestionJobStatus: ServerIngestionJobStatus?,

    @SerialName("count")
    var performerCount: Int?,

    @JvmField
    @Serializable(LocalDateSerializer::class)
    var updated: Date?,

    @Serializable(PerformerIngestionServiceSerializer::class)
    var service: PerformerIngestionService?,

    @SerialName("is_connected")
    var isConnected: Boolean,

    @JvmField
    @SerialName("id")
    var id: String?

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // A marker of 1 is followed by the constant's name. The reader rebuilds it with valueOf,
        // which throws if that name no longer exists.
        serverIngestionJobStatus?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)

        performerCount?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        // No presence marker here: writeSerializable carries a null Date itself.
        dest.writeSerializable(updated)

        service?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)

        // The Boolean travels as 1 or 0; the reader treats any nonzero int as true.
        var tempIsConnected = 0
        if (isConnected) {
            tempIsConnected = 1
        }

        dest.writeInt(tempIsConnected)
        dest.writeString(id)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PerformerIngestionServiceStatus> {
            override fun createFromParcel(parcel: Parcel): PerformerIngestionServiceStatus {
                // Reads mirror the write order. For example, a null status produced a single 0, so
                // the next int read is already the count marker.
                val tempStatus = if (parcel.readInt() == 0) null else ServerIngestionJobStatus.valueOf(parcel.readString()!!)
                val tempCount = if (parcel.readInt() == 0) null else parcel.readInt()
                val tempUpdated = parcel.readSerializable() as Date?
                val tempService = if (parcel.readInt() == 0) null else PerformerIngestionService.valueOf(parcel.readString()!!)
                val tempIsConnected = parcel.readInt() != 0
                val tempId = parcel.readString()

                return PerformerIngestionServiceStatus(
                    tempStatus,
                    tempCount,
                    tempUpdated,
                    tempService,
                    tempIsConnected,
                    tempId
                )
            }

            override fun newArray(i: Int): Array<PerformerIngestionServiceStatus?> {
                return arrayOfNulls(i)
            }
        }
    }
}
