/*
 * Holds the result of recording an event click, read from JSON by its snake_case keys and passed
 * between Android components as a Parcelable.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class EventClickResponse(
    @SerialName("click_id") @JvmField var clickId: Long,
    @SerialName("expected_commission") @Contextual @JvmField var expectedCommission: BigDecimal?,
) : Parcelable
