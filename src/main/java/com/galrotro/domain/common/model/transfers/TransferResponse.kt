/*
 * Holds a transfer API response (metadata, a transfer and a message) that kotlinx.serialization
 * can decode and Android can pass between components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the three fields in the same order.
 */
package com.galrotro.domain.common.model.transfers

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.serialization.Serializable

/**
 * A representation of the TransferResponse object
 */
@Serializable
data class TransferResponse(
    var meta: Meta? = null,
    var transfer: Transfer? = null,
    var message: String? = null,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(meta, flags)
    // A 0/1 flag tells the reader whether Transfer's fields follow; Transfer is written inline
    // without its class name, unlike meta.
    if (transfer == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      transfer!!.writeToParcel(dest, flags)
    }
    dest.writeString(message)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TransferResponse> = Creator()
  }

  class Creator : Parcelable.Creator<TransferResponse> {
    override fun createFromParcel(parcel: Parcel): TransferResponse {
      // Reads fields in write order; meta is resolved with this class's class loader, and a 0 flag
      // gives a null transfer without calling Transfer's creator.
      return TransferResponse(
          parcel.readParcelable(TransferResponse::class.java.classLoader),
          if (parcel.readInt() == 0) null else parcelableCreator<Transfer>().createFromParcel(parcel),
          parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<TransferResponse?> {
      return arrayOfNulls(size)
    }
  }
}
