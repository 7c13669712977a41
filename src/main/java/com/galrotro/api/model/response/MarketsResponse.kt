/*
 * Holds a markets response, an optional meta plus a list of LegacyMarket, and moves it through
 * Android Parcels by hand. writeToParcel writes the meta, then the list count, then each market.
 * Creator.createFromParcel reads the same fields back in that exact order. A field added on one
 * side must be added at the same position on the other.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.listings.market.LegacyMarket
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
data class MarketsResponse(
    @JvmField var meta: Meta? = null,
    @JvmField var markets: List<LegacyMarket> = emptyList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(this.meta, flags)
        // Size prefix, read back by Creator.createFromParcel
        parcel.writeInt(markets.size)
        markets.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketsResponse> = Creator()
    }

    class Creator : Parcelable.Creator<MarketsResponse> {
        override fun createFromParcel(parcel: Parcel): MarketsResponse {
            // Uses this class's loader to resolve the Parcelable type, and a null meta that was
            // written comes back as null.
            val meta = parcel.readParcelable<Meta>(MarketsResponse::class.java.classLoader)
            val size = parcel.readInt()
            val markets = ArrayList<LegacyMarket>(size)
            for (i in 0 until size) {
                // The !! requires every market to have been written non-null.
                markets.add(parcel.readParcelable(MarketsResponse::class.java.classLoader)!!)
            }
            return MarketsResponse(meta, markets)
        }

        override fun newArray(size: Int): Array<MarketsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
