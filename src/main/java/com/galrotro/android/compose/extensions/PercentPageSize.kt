package com.galrotro.android.compose.extensions

import androidx.compose.foundation.pager.PageSize
import androidx.compose.ui.unit.Density
import kotlin.math.roundToInt

/**
 * A pager page that takes [percent] of the space left after one page spacing, so the next page
 * peeks in from the edge. Carousels with two or more cards use it; a single card fills the pager.
 */
class PercentPageSize(private val percent: Float = 0.85f) : PageSize {

    override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int =
        ((availableSpace - pageSpacing) * percent).roundToInt().coerceAtLeast(0)

    override fun equals(other: Any?): Boolean = other is PercentPageSize && other.percent == percent

    override fun hashCode(): Int = percent.hashCode()
}
