package com.galrotro.parties.presentation.unclaimed

import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.parties.presentation.DateTimeSchedule

/**
 * Every display field may be null; acknowledgements are the party's, as the server sent them.
 */
data class PartyEventProps(
    val eventTitle: String?,
    val location: String?,
    val schedule: DateTimeSchedule?,
    val imageUrl: String?,
    val acknowledgements: List<Acknowledgement>,
)
