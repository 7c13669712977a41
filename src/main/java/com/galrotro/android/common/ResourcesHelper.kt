package com.galrotro.android.common

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable

/**
 * Resource lookups kept behind an interface.
 */
interface ResourcesHelper {

    /**
     * True on devices whose smallest width is at least 600dp.
     */
    val isTablet: Boolean

    /**
     * The system status bar height in pixels, 0 when the platform declares none.
     */
    val statusBarHeight: Int

    /**
     * The theme's action bar height in pixels, read through [context].
     */
    fun getActionBarSize(context: Context): Int

    fun getDimensionPixelSize(resId: Int): Int

    fun getDrawable(drawableResId: Int): Drawable?

    /**
     * The display size in pixels, x being the width and y the height.
     */
    fun getScreenSize(): Point
}
