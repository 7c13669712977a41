package com.galrotro.api.model.checkout

import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name "electronic" matches the ELECTRONIC constant and identifies this class when decoded
 * polymorphically; only this kind carries the ticket group.
 */
@Serializable
@SerialName("electronic")
@Parcelize
data class FulfillmentElectronic(
    @JvmField
    var data: ElectronicFulfillmentData? = null,
    @SerialName("display_status")
    override var displayStatus: String? = null,
    @SerialName("datetime_utc")
    @Serializable(UtcIso8601DateSerializer::class)
    override var dateTime: Date? = null,
    override var type: FulfillmentType? = null,
) : Fulfillment()
