package com.galrotro.android.eventinfowindow.view

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.domain.common.model.event.Event

/**
 * The event info window hosted by [fragment]: the screen for [initialEvent] with the promotions
 * already known, closed the way a back press closes the fragment.
 */
@Composable
internal fun EventInfoWindowContent(
    initialEvent: Event,
    isHiddenEvent: Boolean,
    initialPromotions: EventPromotions?,
    fragment: Fragment,
) {
    EventInfoWindowComposables.Screen(
        event = initialEvent,
        isHiddenEvent = isHiddenEvent,
        promotions = initialPromotions,
        onClose = { fragment.activity?.onBackPressedDispatcher?.onBackPressed() },
    )
}
