package com.galrotro.android.browse.presentation

import com.galrotro.domain.common.model.MatchupImageVariation

/**
 * The card surface an item is drawn on; it picks the matchup image variant and the size requested
 * for it. The sizes match the view's image boxes: the 154x104 carousel card and the 16:7 flat list
 * card (440 wide).
 */
enum class BrowseCardSurface(
    val matchupVariation: MatchupImageVariation,
    val imageWidth: Int,
    val imageHeight: Int,
) {
    LIST_CAROUSEL(MatchupImageVariation.CARD, 154, 104),
    LIST_FLAT(MatchupImageVariation.CARD, 440, 193),
}
