/*
 * Holds a transfers API response decoded from JSON by kotlinx.serialization, and writes it into an
 * Android Parcel by hand. writeToParcel writes meta, then the transfer list, then the unverified
 * counts, putting an int flag of 1 or 0 before the list and before the counts.
 * Creator.createFromParcel must read the same values in the same order, so a change on one side
 * has to be made on the other too.
 */
package com.galrotro.domain.common.model.transfers

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransfersResponse(
    var meta: Meta?,
    var transfers: List<Transfer>?,
    @SerialName("unverified_counts")
    var transfersUnverifiedCount: TransfersUnverifiedCount?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(meta, flags)
        // Presence flag, then size and the items themselves
        val transfers = transfers
        if (transfers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transfers.size)
            for (transfer in transfers) {
                transfer.writeToParcel(parcel, flags)
            }
        }
        val transfersUnverifiedCount = transfersUnverifiedCount
        if (transfersUnverifiedCount == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        transfersUnverifiedCount.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransfersResponse> = Creator()
    }

    class Creator : Parcelable.Creator<TransfersResponse> {
        override fun createFromParcel(parcel: Parcel): TransfersResponse {
            // Meta goes through writeParcelable and readParcelable, which handle its class name
            // themselves; this class loader is used to find that class when reading.
            val meta = parcel.readParcelable<Meta>(TransfersResponse::class.java.classLoader)

            val list = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<Transfer>(size).apply {
                    repeat(size) {
                        // Items are written by calling writeToParcel directly, with no class
                        // header, so each one is rebuilt with Transfer's own creator, size times,
                        // in list order.
                        add(parcelableCreator<Transfer>().createFromParcel(parcel))
                    }
                }
            } else {
                null
            }

            val transferUnverifiedCount = if (parcel.readInt() != 0) {
                TransfersUnverifiedCount.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            return TransfersResponse(meta, list, transferUnverifiedCount)
        }

        override fun newArray(size: Int): Array<TransfersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
