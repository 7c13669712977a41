package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.payouts.PayoutMethodStatus
import com.galrotro.android.gson.adapter.DateOfBirthTypeAdapter
import kotlinx.parcelize.Parcelize
import java.util.Date
import kotlin.jvm.JvmField

/**
 * id and funding have no defaults, so Kotlin callers must always supply both. date_of_birth is
 * read and written through DateOfBirthTypeAdapter rather than Gson's default Date handling. token
 * is the only read-only field; every other field can be reassigned from Java or Kotlin.
 */
@Parcelize
data class PayoutMethod(
    @JvmField var id: String, // The ID of the payout method
    @JvmField var phone: String? = null, // The phone number of the payout recipient
    @JvmField var email: String? = null, // The email of the payout recipient
    @JvmField @SerializedName( "first_name") var firstName: String? = null, // The first name of the payout recipient
    @JvmField @SerializedName("last_name") var lastName: String? = null, // The last name of the payout recipient

    /** The DOB of the payout recipient. */
    @JvmField @JsonAdapter(DateOfBirthTypeAdapter::class) @SerializedName("date_of_birth") var dateOfBirth: Date? = null,
    @JvmField var address: PayoutMethodAddress? = null,@JvmField var funding: PayoutMethodFunding,@JvmField var status: PayoutMethodStatus? = null, // The status of the payout method
    @JvmField var description: String? = null,

    /** The name of the payout method as presented to the user. */
    @JvmField @SerializedName("display_name") var displayName: String? = null,
    @JvmField @SerializedName("image_url") var imageUrl: String? = null, @SerializedName("accepted_stripe_tos") @JvmField var acceptedStripeTos: Boolean? = null, // Whether the user has accepted Stripe's TOS
    @JvmField val token: String? = null
) : Parcelable

/**
 * Acts once, on the first method whose acceptedStripeTos is false, not null.
 */
inline fun List<PayoutMethod>.ifMustAcceptStripeTOS(conditionalAction: (payoutMethod: PayoutMethod) -> Unit) {
    firstOrNull { it.acceptedStripeTos == false }?.let(conditionalAction)
}
