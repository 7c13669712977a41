/*
 * Re-applies a TextView's uniform auto-size settings so that sizes are worked out again; any other
 * auto-size mode returns early and changes nothing.
 */
package com.galrotro.domain.view.extensions

import android.util.TypedValue
import android.widget.TextView

fun TextView.forceAutoSizeCalculation() {
    if (autoSizeTextType != TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM) {
        return
    }

    val minTextSize: Int = autoSizeMinTextSize
    val maxTextSize: Int = autoSizeMaxTextSize
    // A granularity below 1 becomes 1, so 0 or -1 gives a 1 px step.
    val stepGranularity = if (autoSizeStepGranularity >= 1) autoSizeStepGranularity else 1

    // If these values are -1 we haven't turned this feature.
    val autoSizeMinTextSizePx = if (minTextSize < 0) 12.spToPx(getContext()) else minTextSize
    // An unset bound falls back to 12sp or 112sp, converted to pixels.
    val autoSizeMaxTextSizePx = if (maxTextSize < 0) 112.spToPx(getContext()) else maxTextSize

    // All three values are in pixels here, hence the PX unit.
    setAutoSizeTextTypeUniformWithConfiguration(
        autoSizeMinTextSizePx,
        autoSizeMaxTextSizePx,
        stepGranularity,
        TypedValue.COMPLEX_UNIT_PX
    )
}
