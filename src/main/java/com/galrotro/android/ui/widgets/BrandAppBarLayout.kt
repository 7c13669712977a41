/*
 * Inflates the brand app bar layout into itself on construction and paints its background with the
 * theme's primary background color.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import com.galrotro.android.R
import com.galrotro.android.ui.utilities.getThemeColorCompat

/**
 * Custom [AppBarLayout] which contains a standard [BrandToolbar] and background color
 */
public class BrandAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HalfOutlineAppBarLayout(context, attrs) {
    /**
     * Looked up on first access; throws if the inflated layout has no brand_toolbar view.
     */
    public val toolbar: BrandToolbar by lazy { findViewById<BrandToolbar>(R.id.brand_toolbar)!! }

    init {
        inflate(context, R.layout.sg_brand_app_bar, this)

        setBackgroundColor(getThemeColorCompat(R.attr.sgColorBackgroundPrimary, this))
    }
}
