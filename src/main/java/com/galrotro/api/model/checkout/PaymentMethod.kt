package com.galrotro.api.model.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A saved card of the user, addressed by its vault [token]. Fields are public and mutable, as
 * Java callers fill them one by one. The JSON names are those of [GalroTroCard].
 */
@Parcelize
@Serializable
data class PaymentMethod(
    @JvmField @SerialName("token") @SerializedName("token") var token: String? = null,
    @JvmField @SerialName("first_name") @SerializedName("first_name") var firstName: String? = null,
    @JvmField @SerialName("last_name") @SerializedName("last_name") var lastName: String? = null,
    @JvmField @SerialName("last_four_digits") @SerializedName("last_four_digits") var lastFourDigits: String? = null,
    @JvmField @SerialName("expiration_month") @SerializedName("expiration_month") var expirationMonth: Int? = null,
    @JvmField @SerialName("expiration_year") @SerializedName("expiration_year") var expirationYear: Int? = null,
    @JvmField @SerialName("card_type") @SerializedName("card_type") var cardType: PaymentMethodCardType? = null,
    @JvmField @SerialName("address1") @SerializedName("address1") var address1: String? = null,
    @JvmField @SerialName("address2") @SerializedName("address2") var address2: String? = null,
    @JvmField @SerialName("city") @SerializedName("city") var city: String? = null,
    @JvmField @SerialName("state") @SerializedName("state") var state: String? = null,
    @JvmField @SerialName("country") @SerializedName("country") var country: String? = null,
    @JvmField @SerialName("zip") @SerializedName("zip") var postalCode: String? = null,
    @JvmField @SerialName("sandbox") @SerializedName("sandbox") var sandbox: Boolean = false,
    @JvmField @SerialName("default") @SerializedName("default") var isDefault: Boolean = false,
    @JvmField @SerialName("eligible_for_recoupment") @SerializedName("eligible_for_recoupment") var eligibleForRecoupment: Boolean = false,
    /** Set only for a Google Pay purchase; sent through Gson, not kotlinx. */
    @JvmField @Transient @SerializedName("android_pay") var androidPay: AndroidPayParams? = null,
) : Parcelable {

    /** Copies every field of [other]. */
    constructor(other: PaymentMethod) : this(
        other.token,
        other.firstName,
        other.lastName,
        other.lastFourDigits,
        other.expirationMonth,
        other.expirationYear,
        other.cardType,
        other.address1,
        other.address2,
        other.city,
        other.state,
        other.country,
        other.postalCode,
        other.sandbox,
        other.isDefault,
        other.eligibleForRecoupment,
        other.androidPay,
    )
}
