package com.galrotro.domain.common.model.event

import java.util.Date

/**
 * The local date and time of an event together with which parts of it are still TBD.
 */
interface EventDateTimeProvider {
    val isDateAndTimeTbd: Boolean
    val isDateTbd: Boolean
    val isTimeTbd: Boolean
    val dateTimeLocal: Date?
}
