/*
 * Answers screen and resource queries from the application's resources and theme: tablet
 * detection, status-bar height, screen size, dimensions, drawables and action-bar size. Each value
 * is read fresh on every call, so it follows configuration changes.
 */
package com.galrotro.android.utilities

import android.app.Application
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.galrotro.android.common.ResourcesHelper

class ResourcesHelperImpl(internal val context: Application): ResourcesHelper {
    override val isTablet: Boolean
        get() = context.resources.configuration.smallestScreenWidthDp >= 600

    override val statusBarHeight: Int
        @SuppressLint("DiscouragedApi", "InternalInsetResource")
        get() {
            // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was
            // not found, and the height is then reported as 0.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
        }

    override fun getDimensionPixelSize(resId: Int): Int = context.resources.getDimensionPixelSize(resId)

    override fun getDrawable(drawableResId: Int): Drawable? = ContextCompat.getDrawable(context, drawableResId)

    override fun getScreenSize(): Point {
        val displayMetrics = context.resources.displayMetrics
        return Point(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    override fun getActionBarSize(context: Context): Int {
        // The attribute is read from the given context's theme, while the 48dp fallback, used when
        // that theme sets no actionBarSize, is converted with the application's display metrics.
        val styledAttributes = context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        val actionBarSize = styledAttributes.getDimensionPixelSize(
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                48f,
                this.context.resources.displayMetrics
            ).toInt()
        )
        styledAttributes.recycle()
        return actionBarSize
    }
}
