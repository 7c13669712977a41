/*
 * Lists the timeline action types with the string each one takes in the API, and decodes them
 * through TimelineStatusActionTypeSerializer.
 */
package com.galrotro.domain.common.model.sales.timeline

import com.galrotro.domain.common.model.NullableApiEnum

import kotlinx.serialization.Serializable

@Serializable(with = TimelineStatusActionTypeSerializer::class)
enum class TimelineStatusActionType(
    override val apiValue: String?
) : NullableApiEnum<TimelineStatusActionType> {
    VIEW_LISTING(apiValue = "view_listing"),
    EDIT_LISTING(apiValue = "edit_listing"),
    ADD_PAYOUT_METHOD(apiValue = "add_payout_method"),
    CONFIRMATION(apiValue = "confirmation"),
    MARK_AS_SENT(apiValue = "mark_as_sent"),
    DELIST(apiValue = "delist"),
    SHARE(apiValue = "share"),

    /**
     * With a null apiValue, UNKNOWN is matched by the serializer's lookup only for a null value
     * and never for an unrecognised string.
     */
    UNKNOWN(apiValue = null),
}
