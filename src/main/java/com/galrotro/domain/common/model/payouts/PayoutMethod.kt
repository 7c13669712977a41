package com.galrotro.domain.common.model.payouts

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.date.DateOfBirthSerializer
import java.util.Date
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A way the user gets paid out. id and funding are required; date_of_birth is read and written
 * through DateOfBirthSerializer.
 */
@Serializable
data class PayoutMethod(
    @JvmField var id: String, // The ID of the payout method
    @JvmField var phone: String? = null, // The phone number of the payout recipient
    @JvmField var email: String? = null, // The email of the payout recipient
    @JvmField @SerialName("first_name") var firstName: String? = null,
    @JvmField @SerialName("last_name") var lastName: String? = null,
    /** The DOB of the payout recipient. */
    @JvmField @SerialName("date_of_birth") @Serializable(with = DateOfBirthSerializer::class) var dateOfBirth: Date? = null,
    @JvmField var address: PayoutMethodAddress? = null,
    @JvmField var funding: PayoutMethodFunding,
    @JvmField var status: PayoutMethodStatus? = null, // The status of the payout method
    @JvmField var description: String? = null,
    /** The name of the payout method as presented to the user. */
    @JvmField @SerialName("display_name") var displayName: String? = null,
    @JvmField @SerialName("image_url") var imageUrl: String? = null,
    // Whether the user has accepted Stripe's TOS
    @JvmField @SerialName("accepted_stripe_tos") var acceptedStripeTos: Boolean? = null,
    @JvmField val token: String? = null,
    @JvmField @SerialName("entity_type") val entityType: PayoutMethodEntityType? = null,
    @JvmField @SerialName("business_info") val businessInfo: PayoutBusinessInfoResponse? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Nullable objects, the status and the TOS flag get a 0/1 presence int first; strings and the
     * date carry their own null. CREATOR reads in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(phone)
        dest.writeString(email)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeSerializable(dateOfBirth)
        address?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        funding.writeToParcel(dest, flags)
        status?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        dest.writeString(description)
        dest.writeString(displayName)
        dest.writeString(imageUrl)
        acceptedStripeTos?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(token)
        dest.writeString(entityType?.name)
        dest.writeParcelable(businessInfo, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutMethod> = object : Parcelable.Creator<PayoutMethod> {
            override fun createFromParcel(parcel: Parcel) = PayoutMethod(
                id = parcel.readString()!!,
                phone = parcel.readString(),
                email = parcel.readString(),
                firstName = parcel.readString(),
                lastName = parcel.readString(),
                dateOfBirth = parcel.readSerializable() as Date?,
                address = if (parcel.readInt() == 0) null else PayoutMethodAddress.CREATOR.createFromParcel(parcel),
                funding = parcelableCreator<PayoutMethodFunding>().createFromParcel(parcel),
                status = if (parcel.readInt() == 0) null else PayoutMethodStatus.valueOf(parcel.readString()!!),
                description = parcel.readString(),
                displayName = parcel.readString(),
                imageUrl = parcel.readString(),
                acceptedStripeTos = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                token = parcel.readString(),
                entityType = parcel.readString()?.let { PayoutMethodEntityType.valueOf(it) },
                businessInfo = parcel.readParcelable(PayoutBusinessInfoResponse::class.java.classLoader),
            )

            override fun newArray(size: Int) = arrayOfNulls<PayoutMethod>(size)
        }
    }
}
