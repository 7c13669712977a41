/*
 * Holds the suggestion list for saved state. It can be serialized with kotlinx.serialization and
 * also implements Parcelable by hand. The parcel layout is a count followed by that many
 * recipients, and writing and reading must keep this exact order.
 */
package com.galrotro.android.transfers.presentation.recipient

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.transfers.core.model.Recipient
import kotlinx.serialization.Serializable

@Serializable
data class TransferRecipientSavedState(
    val suggestions: List<Recipient>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so createFromParcel knows how many items to read back.
        parcel.writeInt(suggestions.size)
        suggestions.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransferRecipientSavedState> {
            override fun createFromParcel(source: Parcel): TransferRecipientSavedState {
                // The reader relies on the written count: a parcel written with two recipients is
                // read back with exactly two reads.
                val count = source.readInt()
                val list = ArrayList<Recipient?>(count)
                repeat(count) {
                    // Recipients come back in the order they were written, loaded with this
                    // class's class loader.
                    list.add(source.readParcelable<Recipient>(TransferRecipientSavedState::class.java.classLoader))
                }

                @Suppress("UNCHECKED_CAST")
                return TransferRecipientSavedState(suggestions = list as List<Recipient>)
            }

            override fun newArray(size: Int): Array<TransferRecipientSavedState?> = arrayOfNulls(size)
        }
    }
}
