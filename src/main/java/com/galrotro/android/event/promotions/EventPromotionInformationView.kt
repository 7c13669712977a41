package com.galrotro.android.event.promotions

import android.widget.FrameLayout

/**
 * Renders information about the promotions that were applied to an event.
 */
class EventPromotionInformationView protected constructor() : FrameLayout(null) {

    /**
     * Must be assigned before its first read; lateinit throws UninitializedPropertyAccessException
     * otherwise.
     */
    lateinit var props: Props

    data class Props(
        val promotions: List<EventPromotion>?,
        val onPromotionShown: () -> Unit
    )
}
