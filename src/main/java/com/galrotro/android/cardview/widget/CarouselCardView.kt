package com.galrotro.android.cardview.widget

import androidx.cardview.widget.CardView
import kotlin.math.roundToInt

abstract class CarouselCardView protected constructor() : CardView(null, null) {

    /**
     * Cached width measure spec used when this item is not the only item in the carousel
     */
    @JvmField
    var alternateWidthMeasureSpec: Int? = null

    /**
     * Defines the % of the total screen width that a single item will take up on screen.
     *
     * Any supplied width measurements are overridden with this multiple of the total screen width.
     */
    var alternateWidthMultiple: Float = 0f

    /**
     * Returns true if there is only one item in the carousel, false otherwise.
     *
     * This determines whether the supplied width should be used for the item.
     */
    abstract fun isOnlyItem(): Boolean

    /**
     * Set the flag indicating if this item is the only item in the carousel
     */
    abstract fun setOnlyItem(onlyItem: Boolean)

    /**
     * Final so subclasses cannot skip the width override. Only the width spec is replaced, and the
     * height spec passes through unchanged.
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val overriddenWidthSpec = when {
            // If 1 item in carousel, don't modify the measurespec, use the supplied value
            isOnlyItem() -> widthMeasureSpec
            // Otherwise use the alternate multiple of the screen width
            else -> (alternateWidthMeasureSpec ?: run {
                // Computed once and cached. Changing alternateWidthMultiple or the screen width
                // has no effect until alternateWidthMeasureSpec is set back to null. For example,
                // 1080 px × 0.8 gives 864 px, measured EXACTLY.
                val value = (context.resources.displayMetrics.widthPixels *
                        alternateWidthMultiple)

                MeasureSpec.makeMeasureSpec(
                    value.roundToInt(),
                    MeasureSpec.EXACTLY
                ).also { alternateWidthMeasureSpec = it }
            })
        }
        super.onMeasure(
            overriddenWidthSpec,
            heightMeasureSpec
        )
    }

    inner class RequestLayoutOnSetDelegate<Type>
}
