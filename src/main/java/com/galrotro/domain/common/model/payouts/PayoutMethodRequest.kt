/*
 * Holds a payout method request with personal, address, bank, tax, business and Venmo details. It
 * is sent as JSON through kotlinx.serialization, using snake_case names and custom serializers for
 * the date, protected strings and enums. It is also passed between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle fields in exactly the same
 * order, because a Parcel carries no field names.
 */
package com.galrotro.domain.common.model.payouts

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.constraint.ProtectedStringSerializer
import com.galrotro.domain.common.date.DateOfBirthSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class PayoutMethodRequest(
    val phone: String?,
    val email: String,
    @SerialName("first_name") val firstName: String?,
    @SerialName("last_name") val lastName: String?,
    @SerialName("date_of_birth")
    @Serializable(with = DateOfBirthSerializer::class)
    val dateOfBirth: Date?,
    val address1: String?,
    val address2: String?,
    val state: String?,
    @SerialName("zip") val postalCode: String?,
    val city: String?,
    val country: String?,
    @SerialName("bank_routing_number")
    @Serializable(with = ProtectedStringSerializer::class)
    val routingNumber: ProtectedString?,
    @SerialName("bank_account_number")
    @Serializable(with = ProtectedStringSerializer::class)
    val accountNumber: ProtectedString?,
    var token: String? = null,
    @SerialName("funding_type")
    @Serializable(with = PayoutMethodFundingTypeSerializer::class) val payoutMethodFundingType: PayoutMethodFundingType,
    @Serializable(with = ProtectedStringSerializer::class)
    val ssn: ProtectedString?,
    @SerialName("accepted_stripe_tos") val acceptsStripeToS: Boolean?,
    @SerialName("entity_type")
    @Serializable(with = PayoutMethodEntityType.Companion.PayoutMethodEntityTypeSerializer::class) val entityType: PayoutMethodEntityType,
    @SerialName("business_info") val businessInfo: PayoutBusinessInfoRequest?,
    @SerialName("has_asserted_not_us_taxable") val hasAssertedNotUsTaxable: Boolean,
    /** The Venmo account of a Venmo payout method, by email or by phone. */
    @SerialName("venmo_email") val venmoEmail: String? = null,
    @SerialName("venmo_phone") val venmoPhone: String? = null,
) : Parcelable {
    // Each write here pairs with the read at the same position in createFromParcel. Adding,
    // removing or reordering a field on only one side shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // The date goes through Java serialization and is read back by casting readSerializable to
        // Date?, so null round-trips.
        parcel.writeSerializable(dateOfBirth)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(state)
        parcel.writeString(postalCode)
        parcel.writeString(city)
        parcel.writeString(country)
        // An int flag precedes each nullable nested Parcelable: 1 means the object follows, 0
        // means null and nothing follows. The reader checks this flag before calling the creator.
        if (routingNumber != null) {
            parcel.writeInt(1)
            routingNumber.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (accountNumber != null) {
            parcel.writeInt(1)
            accountNumber.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(token)
        // Enums travel by constant name. The reader rebuilds them with valueOf, which throws
        // IllegalArgumentException for a name with no matching constant.
        parcel.writeString(payoutMethodFundingType.name)
        if (ssn != null) {
            parcel.writeInt(1)
            ssn.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // A nullable Boolean takes two ints when present (true writes 1 then 1, false writes 1
        // then 0) and a single 0 when null.
        if (acceptsStripeToS != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (acceptsStripeToS) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(entityType.name)
        if (businessInfo != null) {
            parcel.writeInt(1)
            businessInfo.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        // This is a non-null Boolean, so it takes one int with no presence flag.
        parcel.writeInt(if (hasAssertedNotUsTaxable) 1 else 0)
        parcel.writeString(venmoEmail)
        parcel.writeString(venmoPhone)
    }

    // Returns 0 because no file descriptors are flagged as contained in the written data.
    override fun describeContents(): Int {
        return 0
    }

    // CREATOR is exposed as a static field through @JvmField because Android looks up a
    // Parcelable's CREATOR by that field name.
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PayoutMethodRequest> = Creator()
    }

    public class Creator : Parcelable.Creator<PayoutMethodRequest> {
        override fun createFromParcel(parcel: Parcel): PayoutMethodRequest {
            // Fields are read in write order. The !! on email and on both enum names throws
            // NullPointerException if the parcel holds null there.
            return PayoutMethodRequest(
                phone = parcel.readString(),
                email = parcel.readString()!!,
                firstName = parcel.readString(),
                lastName = parcel.readString(),
                dateOfBirth = parcel.readSerializable() as Date?,
                address1 = parcel.readString(),
                address2 = parcel.readString(),
                state = parcel.readString(),
                postalCode = parcel.readString(),
                city = parcel.readString(),
                country = parcel.readString(),
                routingNumber = if (parcel.readInt() != 0) {
                    // Delegates to ProtectedString's own creator, which consumes exactly what its
                    // writeToParcel produced.
                    parcelableCreator<ProtectedString>().createFromParcel(parcel)
                } else {
                    null
                },
                accountNumber = if (parcel.readInt() != 0) {
                    parcelableCreator<ProtectedString>().createFromParcel(parcel)
                } else {
                    null
                },
                token = parcel.readString(),
                payoutMethodFundingType = PayoutMethodFundingType.valueOf(parcel.readString()!!),
                ssn = if (parcel.readInt() != 0) {
                    parcelableCreator<ProtectedString>().createFromParcel(parcel)
                } else {
                    null
                },
                acceptsStripeToS = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                entityType = PayoutMethodEntityType.valueOf(parcel.readString()!!),
                businessInfo = if (parcel.readInt() != 0) {
                    // The business info is rebuilt only when the preceding flag is nonzero,
                    // mirroring the writer.
                    parcelableCreator<PayoutBusinessInfoRequest>().createFromParcel(parcel)
                } else {
                    null
                },
                hasAssertedNotUsTaxable = parcel.readInt() != 0,
                venmoEmail = parcel.readString(),
                venmoPhone = parcel.readString(),
            )
        }

        /**
         * Supplies a null-filled array of the requested size for Parcel's typed array reads.
         */
        override fun newArray(size: Int): Array<PayoutMethodRequest?> {
            return arrayOfNulls(size)
        }
    }
}
