/*
 * Defines the four kinds of section a browse list can hold as a closed set, so a when over them
 * can be exhaustive without an else branch.
 */
package com.galrotro.android.browse.presentation.list

import com.galrotro.android.browse.presentation.BrowseEventItem
import com.galrotro.android.browse.presentation.BrowsePerformerItem
import kotlinx.collections.immutable.ImmutableList

sealed interface BrowseListSection {
    /**
     * Shared by every variant, so code can identify a section without knowing its kind.
     */
    val sectionId: String

    data class ConnectMusicBanner(
        override val sectionId: String,
        val title: String,
        val description: String,
    ) : BrowseListSection

    /**
     * Trending, event and performer sections each carry a set of tracked section ids; the music
     * banner has none.
     */
    data class TrendingSection(
        override val sectionId: String,
        val trackedSectionIds: Set<String>,
        val title: String,
        val items: ImmutableList<BrowseListTrendingItem>,
    ) : BrowseListSection

    data class EventSection(
        override val sectionId: String,
        val trackedSectionIds: Set<String>,
        val title: String,
        val shortTitle: String?,
        val hasViewAll: Boolean,
        val cardStyle: BrowseListCardStyle,
        val events: ImmutableList<BrowseEventItem>,
    ) : BrowseListSection

    data class PerformerSection(
        override val sectionId: String,
        val trackedSectionIds: Set<String>,
        val title: String,
        val shortTitle: String?,
        val hasViewAll: Boolean,
        val performers: ImmutableList<BrowsePerformerItem>,
    ) : BrowseListSection
}
