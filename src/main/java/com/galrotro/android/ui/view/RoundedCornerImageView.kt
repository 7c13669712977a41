package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet

/**
 * A [ForegroundImageView] with rounded corners, the card default radius unless [radius] is set.
 * The older support-library view of the same name (ui.views) drew the rounding itself; here the
 * outline clip of [RoundedForegroundImageView] does it.
 */
open class RoundedCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RoundedForegroundImageView(context, attrs, defStyleAttr) {

    init {
        radius = context.resources.getDimensionPixelSize(com.galrotro.android.R.dimen.cardview_default_radius).toFloat()
    }
}
