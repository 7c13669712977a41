package com.galrotro.android.event.promotions

import android.content.Context
import android.widget.FrameLayout
import com.galrotro.api.model.promotions.EventPromotion

/**
 * Renders information about the promotions that were applied to an event.
 */
class EventPromotionInformationView(context: Context) : FrameLayout(context) {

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
