package com.galrotro.android.cardview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import kotlin.math.roundToInt
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class CarouselCardView protected constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : CardView(context, attrs, defStyleAttr) {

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
    open var alternateWidthMultiple: Float = 0f

    /**
     * Returns true if there is only one item in the carousel, false otherwise.
     *
     * This determines whether the supplied width should be used for the item.
     */
    abstract var isOnlyItem: Boolean

    /**
     * Final so subclasses cannot skip the width override. Only the width spec is replaced, and the
     * height spec passes through unchanged.
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val overriddenWidthSpec = when {
            // If 1 item in carousel, don't modify the measurespec, use the supplied value
            isOnlyItem -> widthMeasureSpec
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

    /**
     * Holds the value and asks the view for a new layout each time it is set.
     */
    class RequestLayoutOnSetDelegate<Type>() : ReadWriteProperty<View, Type> {
        private var value: Any? = null

        /** Starts from initialValue; setting a value later still requests a layout. */
        constructor(initialValue: Type) : this() {
            value = initialValue
        }

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: View, property: KProperty<*>): Type = value as Type

        override fun setValue(thisRef: View, property: KProperty<*>, value: Type) {
            this.value = value
            thisRef.requestLayout()
        }
    }
}
