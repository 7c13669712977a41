/*
 * Holds one payout's status, amount, method and payment time, and carries it through kotlinx
 * serialization and Android parcels. Nullable status and method are each written behind an int
 * flag, 1 for present and 0 for absent, so createFromParcel must read the fields in the same order
 * writeToParcel writes them.
 */
package com.galrotro.domain.common.model.payouts

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Payout(
    var status: PayoutStatus?,
    @Contextual var amount: BigDecimal?,
    var method: PayoutMethod?,
    @SerialName("paid_at") var paidAt: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Payout> {
            // A 0 flag gives null; otherwise status is rebuilt from its enum name and method
            // through its own creator.
            override fun createFromParcel(parcel: Parcel) = Payout(
                if (parcel.readInt() == 0) null else PayoutStatus.valueOf(parcel.readString()!!),
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) null else PayoutMethod.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Payout>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        status?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)

        dest.writeSerializable(amount)

        method?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        dest.writeString(paidAt)
    }
}
