/*
 * Plugs fromString and the UNKNOWN fallback into NullableApiEnumSerializer for the enum's
 * @Serializable annotation.
 */
package com.galrotro.domain.common.model.mytickets

import com.galrotro.domain.common.model.NullableApiEnumSerializer

object MyTicketsScheduleStatusSerializer :
    NullableApiEnumSerializer<MyTicketsScheduleStatus>(
        MyTicketsScheduleStatus::fromString,
        MyTicketsScheduleStatus::class,
        MyTicketsScheduleStatus.UNKNOWN,
    )
