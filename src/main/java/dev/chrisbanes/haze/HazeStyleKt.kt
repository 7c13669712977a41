/*
 * Provides a composition local whose default, used when no HazeStyle is provided, combines an
 * unspecified base color, a matching tint and 20.dp.
 */
@file:JvmName("HazeStyleKt")

package dev.chrisbanes.haze

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val LocalHazeStyle: ProvidableCompositionLocal<HazeStyle> =
    compositionLocalOf {
        // With the base color Unspecified, the alpha branch below is skipped and the tint receives
        // Unspecified unchanged.
        val baseColor = Color.Unspecified
        // Only specified colors get the reduced alpha
        val colorHaze = HazeTint(
            if (baseColor != Color.Unspecified) baseColor.copy(alpha = baseColor.alpha * 0.7f) else baseColor,
        )
        HazeStyle(
            baseColor,
            colorHaze,
            20.dp,
        )
    }
