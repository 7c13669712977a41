package com.galrotro.pricegraph

import androidx.compose.animation.core.Easing
import kotlin.math.PI
import kotlin.math.cos

/**
 * Maps 0 to 0, 0.5 to 0.5 and 1 to 1, moving slowest at both ends.
 */
val SineInOutEasing = Easing { fraction -> -(cos(PI * fraction).toFloat() - 1f) / 2f }

/**
 * Maps 0..1 onto padding..width-padding; a width of 100, padding of 10 and value of 0.5 give 50.
 */
fun valueToThumbX(value: Float, width: Float, padding: Float): Float = ((width - (2 * padding)) * value) + padding
