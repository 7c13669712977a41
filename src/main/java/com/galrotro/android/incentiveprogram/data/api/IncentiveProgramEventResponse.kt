package com.galrotro.android.incentiveprogram.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Response for `GET crm/incentives/{program_key}/events/{event_id}`. Tells whether confirming the event's order completes the program. */
@Serializable
public data class IncentiveProgramEventResponse(
    @SerialName("completes_on_confirmation")
    val completesOnConfirmation: Boolean? = null,
)
