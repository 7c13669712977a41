/*
 * Serializable time text with an optional zone; type has no default, so decoding requires it.
 */
package com.dalrira.ballpark.tickets.domain

import kotlinx.serialization.Serializable

@Serializable
data class DateTime(
    val time: String? = null,
    val timeZone: String? = null,
    val type: DateType
) {
    enum class DateType {
        DATE_TIME, DATE, TIME, UNKNOWN
    }
}
