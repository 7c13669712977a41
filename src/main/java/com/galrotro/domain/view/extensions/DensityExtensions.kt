/*
 * Holds helpers that bucket the screen's densityDpi into a DisplayDensity and convert between sp,
 * px and dp using the context's display metrics.
 */
package com.galrotro.domain.view.extensions

import android.content.Context
import android.util.TypedValue
import com.galrotro.domain.common.ui.DisplayDensity

/**
 * The ranges share their endpoints, and when takes the first match, so a boundary value lands in
 * the lower bucket: 160 maps to MDPI and 480 to XXHDPI. Anything above 640 maps to OTHER.
 */
public fun Context.displayDensity(): DisplayDensity = when (resources.displayMetrics.densityDpi) {
  in Int.MIN_VALUE..160 -> DisplayDensity.MDPI
  in 160..240 -> DisplayDensity.HDPI
  in 240..320 -> DisplayDensity.XHDPI
  in 320..480 -> DisplayDensity.XXHDPI
  in 480..640 -> DisplayDensity.XXXHDPI
  else -> DisplayDensity.OTHER
}

/**
 * toInt truncates toward zero, so 14.7f px becomes 14.
 */
public fun Int.spToPx(context: Context): Int = toFloat().spToPx(context).toInt()

public fun Int.pxToDp(context: Context): Float = toFloat().pxToDp(context)

/**
 * Divides by the density scale, so 48 px at density 3.0 gives 16 dp.
 */
public fun Float.pxToDp(context: Context): Float = this / context.resources.displayMetrics.density

public fun Float.spToPx(context: Context): Float {
  val res = context.resources
  val displayMetrics = res.displayMetrics
  return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, displayMetrics)
}
