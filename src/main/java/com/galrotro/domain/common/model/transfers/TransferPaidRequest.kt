/*
 * Carries a payment method token and optional acknowledgements, serializable with kotlinx and
 * Parcelable for Android.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcelable
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class TransferPaidRequest(
    @SerialName("payment_method_token")
    private var paymentMethodToken: String?,

    val acknowledgements: List<Acknowledgement>?,
) : Parcelable
