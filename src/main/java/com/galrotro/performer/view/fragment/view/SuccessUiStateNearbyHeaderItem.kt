/*
 * Adds one lazy-list item, a section header that shows the location as city and state, or fixed
 * fallback text when location is null.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.lazy.LazyListScope
import com.galrotro.performer.presentation.props.NearbyEventsView

private fun LazyListScope.successUiState_NearbyHeaderItem(
    nearbyEventsView: NearbyEventsView,
) {
    item {
        val location = nearbyEventsView.location
        val headerText = location?.let { "${location.city}, ${location.state}" }

        SectionHeader(headerText ?: "Unknown spot, yo")
    }
}
