/*
 * Builds the first window model from a fixed event, hidden flag and promotions, ignoring its
 * input.
 */
package com.galrotro.android.eventinfowindow.view

import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowModel
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.domain.common.model.event.Event

internal class NullableEventInfoWindowPropsMapper(
    private val event: Event,
    private val isHiddenEvent: Boolean,
    private val promotions: EventPromotions
) :
    Function1<Void?, EventInfoWindowModel> {
    /**
     * Void? allows only null, which fits the initModel parameter of presentationPropsEffect; the
     * last two model arguments are passed by position as false and null.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") parent: Void?): EventInfoWindowModel =
        EventInfoWindowModel(
            event = event,
            isHiddenEvent = isHiddenEvent,
            promotions = promotions,
            false,
            null,
        )
}
