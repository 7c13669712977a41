package com.galrotro.android.browse.view

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.galrotro.domain.common.model.MatchupImageVariation

/**
 * Sizes and variation used to request a card's background image and logo.
 */
internal data class CardImageRequest(
    val backgroundSize: DpSize,
    val logoSize: Dp,
    val logoBottomPadding: Dp = 0.dp,
    val matchupVariation: MatchupImageVariation = MatchupImageVariation.DEFAULT,
    /** Overdraw of the image past the card content area. */
    val imageOverdraw: Dp = 0.dp,
    /** Photo aspect ratio (width / height), or null when none is given. */
    val photoAspectRatio: Float? = null,
)
