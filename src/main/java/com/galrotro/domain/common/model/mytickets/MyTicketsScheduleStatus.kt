/*
 * Maps the API's schedule status so that only "cancelled" gives a known constant. Null and every
 * other value become UNKNOWN.
 */
package com.galrotro.domain.common.model.mytickets

import com.galrotro.domain.common.model.NullableApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = MyTicketsScheduleStatusSerializer::class)
enum class MyTicketsScheduleStatus(override val apiValue: String?) :
    NullableApiEnum<MyTicketsScheduleStatus> {
    CANCELLED("cancelled"),
    UNKNOWN(null),
    ;

    companion object {
        fun fromString(rawTypeString: String?): MyTicketsScheduleStatus {
            // Matching is exact and case-sensitive, so "Cancelled" yields UNKNOWN.
            return when (rawTypeString) {
                "cancelled" -> CANCELLED
                else -> UNKNOWN
            }
        }
    }
}
