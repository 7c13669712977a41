package com.galrotro.parties.presentation.unclaimed

import com.galrotro.parties.presentation.DateTimeSchedule

/**
 * Every display field may be null; acknowledgements holds elements of any type.
 */
data class PartyEventProps(
    val eventTitle: String?,
    val location: String?,
    val schedule: DateTimeSchedule?,
    val imageUrl: String?,
    val acknowledgements: List<*>,
)
