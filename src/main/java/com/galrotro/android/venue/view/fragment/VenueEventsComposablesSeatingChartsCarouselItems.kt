package com.galrotro.android.venue.view.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.galrotro.domain.common.model.venue.config.VenueConfig

/**
 * Carousel item content: the seating chart card for the [VenueConfig] at the given index of [items].
 */
internal fun seatingChartsCarouselItems(
    items: List<VenueConfig>,
    onSeatingChartClicked: (VenueConfig) -> Unit
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val config = items[index]
    SeatingChartCard(config, onSeatingChartClicked)
}
