/*
 * Defines three shared cubic Bezier easing curves as constants, built once when the object is
 * first accessed.
 */
package com.galrotro.android.compose.navigation

import androidx.compose.animation.core.CubicBezierEasing

public object MotionEasing {
    public val EmphasizedDecelerate: CubicBezierEasing = CubicBezierEasing(0.05f, 0.7f, 0.1f, 1.0f)
    public val EmphasizedAccelerate: CubicBezierEasing = CubicBezierEasing(0.3f, 0.0f, 0.8f, 0.15f)
    public val Standard: CubicBezierEasing = CubicBezierEasing(0.2f, 0.0f, 0.0f, 1.0f)
}
