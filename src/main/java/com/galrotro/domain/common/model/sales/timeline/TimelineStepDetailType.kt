/*
 * Lists the ways a timeline step detail can be shown, each paired with its API string. UNKNOWN is
 * the only one without a string.
 */
package com.galrotro.domain.common.model.sales.timeline

import com.galrotro.domain.common.model.NullableApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = TimelineDetailTypeSerializer::class)
enum class TimelineStepDetailType(override val apiValue: String?) : NullableApiEnum<TimelineStepDetailType> {
    COPY("copy"),
    LINK("link"),
    DISPLAY("display"),
    UNKNOWN(null),
    ;
}
