package com.galrotro.pricegraph

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * State of the price range seekbar: both thumb positions as fractions of the track (0..1), whether
 * the user is dragging, and which thumb the drag moves. Held in Compose snapshot state, so the
 * histogram redraws and its effects rerun when any of it changes.
 */
class PriceRangeSeekbarState(
    min: Double,
    max: Double,
) {
    /**
     * The two thumbs of the range.
     */
    enum class Thumb {
        MIN,
        MAX,
    }

    var min: Double by mutableStateOf(min)

    var max: Double by mutableStateOf(max)

    var isDragging: Boolean by mutableStateOf(false)

    /**
     * The thumb the current drag moves; null until a drag has picked one.
     */
    var activeThumb: Thumb? by mutableStateOf(null)
}
