/*
 * Holds four fixed composable lambdas. Each one builds carousel data, converts it with toProps()
 * and renders GenericContentCarousel with a click handler that does nothing. Three of them pass 3,
 * 2 and 1 to carousel, and the fourth uses carouselMixedSizes.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import androidx.compose.runtime.Composable
import com.galrotro.android.dayofevent.generic.content.toProps

internal object GenericContentCarouselComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        val props = carousel(3)
        GenericContentCarousel(
            carousel = props.toProps(),
            onItemClick = {},
        )
    }

    val lambda2: @Composable () -> Unit = {
        val props = carousel(2)
        GenericContentCarousel(
            carousel = props.toProps(),
            onItemClick = {},
        )
    }

    val lambda3: @Composable () -> Unit = {
        val props = carousel(1)
        GenericContentCarousel(
            carousel = props.toProps(),
            onItemClick = {},
        )
    }

    /**
     * This is the only case that is not built by calling carousel with a count.
     */
    val lambda4: @Composable () -> Unit = {
        val props = carouselMixedSizes
        GenericContentCarousel(
            carousel = props.toProps(),
            onItemClick = {},
        )
    }
}
