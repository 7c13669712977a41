/*
 * Groups an event id, a performer id and an optional promotion display type as a value with
 * data-class equality.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.java.tracker.TsmEnumPromotionDisplayType

public data class PromotionLinkFields(
    val eventId: Long,
    val performerId: Long,
    val displayType: TsmEnumPromotionDisplayType?
)
