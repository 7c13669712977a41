/*
 * Holds one cart display line from the API, parcelable between Android components.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Serializable
@Parcelize
public data class ApiCartDisplayLineItemOut(
    val role: ApiCartDisplayLineItemRoleType,
    val label: String,
    @SerialName("amount_each") @Contextual val amountEach: BigDecimal,
    @SerialName("amount_total") @Contextual val amountTotal: BigDecimal,
    val quantity: Int
) : Parcelable
