/*
 * Models the Browse screen as a list of section variants. Each variant carries the sectionId that
 * every variant must expose, plus its own ordered items.
 */
package com.galrotro.android.browse.presentation

import kotlinx.collections.immutable.ImmutableList

/**
 * Because the interface is sealed, a when over sections must cover all four variants.
 */
public sealed interface BrowseSection {
    public val sectionId: String

    public data class FeaturedHighlights(
        override val sectionId: String,
        val title: String = "",
        val cards: ImmutableList<BrowseFeaturedCard>,
    ) : BrowseSection

    /**
     * showPriceOverlay defaults to true, while hasViewAll has no default and must be passed
     * explicitly.
     */
    public data class HorizontalEventList(
        override val sectionId: String,
        val title: String,
        val shortTitle: String? = null,
        val events: ImmutableList<BrowseEventItem>,
        val showPriceOverlay: Boolean = true,
        val listKey: String? = null,
        val hasViewAll: Boolean,
    ) : BrowseSection

    public data class TrendingEvents(
        override val sectionId: String,
        val title: String,
        val shortTitle: String? = null,
        val items: ImmutableList<BrowseTrendingItem>,
        val hasViewAll: Boolean,
    ) : BrowseSection

    public data class FilterChipBar(
        override val sectionId: String,
        val title: String = "",
        val chips: ImmutableList<BrowseCategoryItem>,
    ) : BrowseSection
}
