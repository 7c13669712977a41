/*
 * Carries market-specific extras for a purchase request: an access code under key sgo_ac, a cart
 * id, and whether the cart flow is supported, which defaults to true. It is parceled as two
 * nullable strings followed by an int, and CREATOR reads them back in that same order.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurchaseRequestMarketSpecificFields(
    @JvmField
    @SerialName("sgo_ac")
    val openAccessCode: String? = null,
    @SerialName("cart_id")
    var cartId: String? = null,
    @SerialName("cart_capable")
    val cartCapable: Boolean = true,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(openAccessCode)
        dest.writeString(cartId)
        // The boolean is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (cartCapable) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseRequestMarketSpecificFields> {
            override fun createFromParcel(parcel: Parcel): PurchaseRequestMarketSpecificFields {
                // Arguments are positional, so swapping the two readString calls would silently
                // exchange the access code and the cart id.
                return PurchaseRequestMarketSpecificFields(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<PurchaseRequestMarketSpecificFields?> {
                return arrayOfNulls(size)
            }
        }
    }
}
