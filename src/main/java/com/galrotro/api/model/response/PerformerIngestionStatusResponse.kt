/*
 * Carries a response's meta and its list of service statuses, read from serialized data under the
 * key "services" and also passed through Android parcels by hand. writeToParcel writes meta, then
 * a presence flag, then the size and each status, and CREATOR reads them in that same order, so
 * the two must change together.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.performeringestion.PerformerIngestionServiceStatus
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PerformerIngestionStatusResponse(
    @JvmField val meta: Meta?,
    @SerialName("services")
    val serviceStatuses: ArrayList<PerformerIngestionServiceStatus>? = arrayListOf()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeParcelable(meta, flags)
        // A flag of 0 marks a null list and 1 a present one, so null and empty stay distinct: an
        // empty list writes 1 then size 0 and reads back as empty.
        if (serviceStatuses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(serviceStatuses.size)
            // Each status is written inline through its own writeToParcel, with no class name,
            // which is why the reader calls its CREATOR directly.
            serviceStatuses.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PerformerIngestionStatusResponse> =
            object : Parcelable.Creator<PerformerIngestionStatusResponse> {

                override fun createFromParcel(parcel: Parcel): PerformerIngestionStatusResponse {
                    return PerformerIngestionStatusResponse(
                        parcel.readParcelable(PerformerIngestionStatusResponse::class.java.classLoader),
                        if (parcel.readInt() == 0) null
                        else {
                            val size = parcel.readInt()
                            ArrayList<PerformerIngestionServiceStatus>(size).apply {
                                repeat(size) {
                                    add(PerformerIngestionServiceStatus.CREATOR.createFromParcel(parcel))
                                }
                            }
                        })
                }

                override fun newArray(size: Int): Array<PerformerIngestionStatusResponse?> = arrayOfNulls(size)

            }
    }
}
