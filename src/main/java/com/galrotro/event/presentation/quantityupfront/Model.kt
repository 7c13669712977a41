/*
 * State of the quantity-upfront screen, where the selection and the offered quantities are each
 * loaded asynchronously and may fail with a Throwable.
 */
package com.galrotro.event.presentation.quantityupfront

import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.presentation.props.EventInfoBannerProps
import com.galrotro.presentation.Async
import java.util.SortedSet

data class Model(
    val eventId: EventId,
    val selection: Async<Long?, Throwable>,
    val compactMode: Boolean,
    val quantities: Async<SortedSet<Long>, Throwable>,
    val event: Event,
    val eventInfoBanner: EventInfoBannerProps?,
)
