package com.galrotro.android.dayofevent

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Calls [onGone] whenever the visibility of this [VisibilityAwareLinearLayout] is set to [GONE].
 */
class VisibilityAwareLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, 0) {

    /**
     * The no-op default makes a hide before a listener is set harmless.
     */
    var onGone: () -> Unit = { }

    override fun setVisibility(visibility: Int) {
        // super runs first, so onGone sees the view already gone.
        super.setVisibility(visibility)

        // Fires on every GONE call, even when already gone; INVISIBLE never fires it.
        if (visibility == GONE) {
            onGone()
        }
    }
}
