package com.galrotro.domain.common.model.browse

import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.meta.MetaExperiment

/**
 * allowedOptions is a Set, so each option appears at most once.
 */
public data class BrowseFeed(
    val sections: List<BrowseFeedSection>,
    val isGroup: Boolean,
    val title: String? = null,
    val meta: PaginationMeta? = null,
    val navigationUrl: String? = null,
    val requiresLogin: Boolean = false,
    val allowedOptions: Set<BrowseListOption> = emptySet(),
    val rootTracking: RootListTracking? = null,
)

/** Returns true if this feed allows filtering by date/time or by location. */
public fun BrowseFeed.allowsDateOrLocationFilter(): Boolean =
    allowedOptions.any { it == BrowseListOption.DATE_TIME || it == BrowseListOption.LOCATION }

// ---------------------------------------------------------------------------
// Section Accessors
// ---------------------------------------------------------------------------

/** Checks if an event with the given eventId exists anywhere in this feed. */
internal fun BrowseFeed.containsEvent(eventId: EventId): Boolean =
    findFeedEvent(eventId) != null

// ---------------------------------------------------------------------------
// Extension to BrowseFeedSection.Legacy
// ---------------------------------------------------------------------------

/**
 * Appends a page of sections to this [BrowseFeedSection.Legacy].
 *
 * Events (or performers) from all of [pageSections] are placed before the existing ones and
 * deduplicated by id. [meta] is the [PaginationMeta] from the same page; supplied to update
 * pagination fields, or omitted to keep existing values.
 */
public fun BrowseFeedSection.Legacy.appendPage(
    pageSections: List<BrowseFeedSection.Legacy>,
    meta: PaginationMeta? = null,
): BrowseFeedSection.Legacy = when (this) {
    is BrowseFeedSection.Legacy.EventList -> {
        // Events are collected from every page section whatever its variant, not only from a
        // matching EventList. Variants that feedEvents maps to an empty list add nothing.
        val newEvents = pageSections.flatMap { it.feedEvents() }
        // The incoming page goes first, and distinctBy keeps the first copy of each id, so a page
        // event replaces an existing one with the same id. For example, existing [A, B] plus page
        // [B', C] gives [B', C, A].
        val mergedEvents = (newEvents + events).distinctBy { it.event.id }
        // A null meta, or a null field inside it, keeps the current value of that field.
        copy(
            totalResults = meta?.total ?: totalResults,
            currentPage = meta?.page ?: currentPage,
            perPage = meta?.perPage ?: perPage,
            events = mergedEvents,
        )
    }

    is BrowseFeedSection.Legacy.FeaturedHighlights -> {
        // Only event cards survive the page extraction; non-event featured cards on the page are
        // dropped. Existing non-event cards are kept.
        val newFeaturedCards = pageSections
            .flatMap { it.feedEvents() }
            .map { FeaturedCard.Event(it) }
        // As with events, page cards come first and win over existing cards with the same id.
        val mergedCards = (newFeaturedCards + featuredCards).distinctBy { it.id }
        copy(
            totalResults = meta?.total ?: totalResults,
            currentPage = meta?.page ?: currentPage,
            perPage = meta?.perPage ?: perPage,
            featuredCards = mergedCards,
        )
    }

    is BrowseFeedSection.Legacy.PerformerList -> {
        // Only PerformerList page sections contribute; any other variant yields no performers.
        val newPerformers = pageSections
            .flatMap { (it as? BrowseFeedSection.Legacy.PerformerList)?.performers ?: emptyList() }
        // Page performers are placed first, so a duplicate performer id keeps the page's entry.
        val mergedPerformers = (newPerformers + performers).distinctBy { it.performer.id }
        copy(
            totalResults = meta?.total ?: totalResults,
            currentPage = meta?.page ?: currentPage,
            perPage = meta?.perPage ?: perPage,
            performers = mergedPerformers,
        )
    }

    is BrowseFeedSection.Legacy.FilterChipBar -> this

    is BrowseFeedSection.Legacy.TrendingItems, is BrowseFeedSection.Legacy.CategoryList -> this

    // Not paginated.
    is BrowseFeedSection.Legacy.PromptCard -> this
}

// ---------------------------------------------------------------------------
// Extension to BrowseFeedSection.Bff
// ---------------------------------------------------------------------------

/**
 * Appends a page of sections to this [BrowseFeedSection.Bff].
 *
 * Only list-style sections ([BrowseFeedSection.Bff.HorizontalBar] and
 * [BrowseFeedSection.Bff.VerticalList]) support pagination; all other variants
 * are returned unchanged.
 */
public fun BrowseFeedSection.Bff.appendPage(
    pageSections: List<BrowseFeedSection.Bff>,
): BrowseFeedSection.Bff = when (this) {
    is BrowseFeedSection.Bff.HorizontalBar -> {
        // If no page section has both this type and this id, no cards are added and nextPage
        // becomes null. Existing items are still re-positioned.
        val newSection = pageSections.counterpartTo(this)
        // Positions are reassigned from zero after the merge. For example, existing [x@0, y@1]
        // plus page [z, x] gives [z@0, x@1, y@2].
        copy(
            items = appendCards(
                existing = items,
                newCards = newSection?.items,
            ),
            nextPage = newSection?.nextPage,
        )
    }

    is BrowseFeedSection.Bff.VerticalList -> {
        // If no counterpart exists, nextPage is cleared and no cards are added, the same as for
        // HorizontalBar.
        val newSection = pageSections.counterpartTo(this)
        copy(
            items = appendCards(
                existing = items,
                newCards = newSection?.items,
            ),
            nextPage = newSection?.nextPage,
        )
    }

    // Not paginated.
    is BrowseFeedSection.Bff.Featured,
    is BrowseFeedSection.Bff.Carousel,
    is BrowseFeedSection.Bff.Ranked,
    is BrowseFeedSection.Bff.Banner,
    -> this
}

/** Finds the section of the same type as [section] with the same [BrowseFeedSection.Bff.id]. */
private inline fun <reified T : BrowseFeedSection.Bff> List<BrowseFeedSection.Bff>.counterpartTo(section: T): T? =
    filterIsInstance<T>().firstOrNull { it.id == section.id }

/** Prepends [newCards] to [existing], deduplicates by card id, and reassigns positions. */
private fun appendCards(existing: List<FeedCard>, newCards: List<FeedCard>?): List<FeedCard> =
    (newCards.orEmpty() + existing)
        .distinctBy { it.id }
        .mapIndexed { index, card -> card.copy(contentRank = index.toLong()) }

/**
 * Analytics of this section. Banner sections carry none and return null, which also makes
 * reportedListTitle skip to the title fallbacks.
 */
public fun BrowseFeedSection.Bff.sectionAnalytics(): SectionAnalytics? = when (this) {
    is BrowseFeedSection.Bff.Carousel -> analytics
    is BrowseFeedSection.Bff.Ranked -> analytics
    is BrowseFeedSection.Bff.HorizontalBar -> analytics
    is BrowseFeedSection.Bff.VerticalList -> analytics
    is BrowseFeedSection.Bff.Featured -> analytics
    is BrowseFeedSection.Bff.Banner -> null
}

/**
 * Experiment tags attached to this section. [BrowseFeedSection.Bff.Banner] sections always
 * return an empty list; every other variant returns its own experiments.
 */
public fun BrowseFeedSection.Bff.experiments(): List<MetaExperiment> = when (this) {
    is BrowseFeedSection.Bff.Carousel -> experiments
    is BrowseFeedSection.Bff.Ranked -> experiments
    is BrowseFeedSection.Bff.HorizontalBar -> experiments
    is BrowseFeedSection.Bff.VerticalList -> experiments
    is BrowseFeedSection.Bff.Featured -> experiments
    is BrowseFeedSection.Bff.Banner -> emptyList()
}

/** Feed cards rendered by this section. [BrowseFeedSection.Bff.Banner] sections always return an empty list. */
public fun BrowseFeedSection.Bff.feedCards(): List<FeedCard> = when (this) {
    is BrowseFeedSection.Bff.Carousel -> items
    is BrowseFeedSection.Bff.Ranked -> items
    is BrowseFeedSection.Bff.HorizontalBar -> items
    is BrowseFeedSection.Bff.VerticalList -> items
    is BrowseFeedSection.Bff.Featured -> items
    is BrowseFeedSection.Bff.Banner -> emptyList()
}

/** Pagination metadata from this section, or null if the current page or page size is missing. */
internal fun BrowseFeedSection.Legacy.paginationMeta(): PaginationMeta? {
    // Both page and page size are required to build the meta. totalResults may still be null and
    // is passed through unchanged.
    val page = currentPage ?: return null
    val size = perPage ?: return null
    return PaginationMeta(page = page, perPage = size, total = totalResults)
}

/**
 * Events from this section's [BrowseFeedSection.Legacy.EventList] or
 * [BrowseFeedSection.Legacy.FeaturedHighlights] event cards,
 * or an empty list for other variants.
 */
public fun BrowseFeedSection.Legacy.feedEvents(): List<FeedEvent> = when (this) {
    is BrowseFeedSection.Legacy.EventList -> events
    is BrowseFeedSection.Legacy.FeaturedHighlights -> featuredCards
        .mapNotNull { (it as? FeaturedCard.Event)?.feedEvent }
    is BrowseFeedSection.Legacy.PerformerList,
    is BrowseFeedSection.Legacy.TrendingItems,
    is BrowseFeedSection.Legacy.CategoryList,
    is BrowseFeedSection.Legacy.FilterChipBar,
    is BrowseFeedSection.Legacy.PromptCard,
    -> emptyList()
}

/** Performers from this section's [BrowseFeedSection.Legacy.PerformerList], or an empty list. */
internal fun BrowseFeedSection.Legacy.feedPerformers(): List<FeedPerformer> = when (this) {
    is BrowseFeedSection.Legacy.PerformerList -> performers
    is BrowseFeedSection.Legacy.EventList,
    is BrowseFeedSection.Legacy.FeaturedHighlights,
    is BrowseFeedSection.Legacy.TrendingItems,
    is BrowseFeedSection.Legacy.CategoryList,
    is BrowseFeedSection.Legacy.FilterChipBar,
    is BrowseFeedSection.Legacy.PromptCard,
    -> emptyList()
}

/** Section title. [BrowseFeedSection.Bff.Featured] and [BrowseFeedSection.Bff.Banner] return null. */
public fun BrowseFeedSection.Bff.title(): String? = when (this) {
    is BrowseFeedSection.Bff.Carousel -> title
    is BrowseFeedSection.Bff.Ranked -> title
    is BrowseFeedSection.Bff.HorizontalBar -> title
    is BrowseFeedSection.Bff.VerticalList -> title
    is BrowseFeedSection.Bff.Banner -> null
    is BrowseFeedSection.Bff.Featured -> null
}

/** Returns null for blank strings. */
private fun String.nullIfBlank(): String? = if (!isBlank()) this else null

/**
 * Section title preferring the analytics list-title, falling back to [title] and then
 * [feedTitle]. Blank values are treated as missing.
 */
public fun BrowseFeedSection.Bff.reportedListTitle(feedTitle: String?): String? =
    sectionAnalytics()?.listTitle?.nullIfBlank() ?: title()?.nullIfBlank() ?: feedTitle?.nullIfBlank()

/** Header action of this section. Only carousel and ranked sections carry one. */
public fun BrowseFeedSection.Bff.headerAction(): HeaderAction? = when (this) {
    is BrowseFeedSection.Bff.Carousel -> headerAction
    is BrowseFeedSection.Bff.Ranked -> headerAction
    is BrowseFeedSection.Bff.HorizontalBar,
    is BrowseFeedSection.Bff.VerticalList,
    is BrowseFeedSection.Bff.Banner,
    is BrowseFeedSection.Bff.Featured,
    -> null
}

/** Server-assigned version id. Null for banner sections. */
public fun BrowseFeedSection.Bff.versionId(): Long? = when (this) {
    is BrowseFeedSection.Bff.Carousel -> versionId
    is BrowseFeedSection.Bff.Ranked -> versionId
    is BrowseFeedSection.Bff.HorizontalBar -> versionId
    is BrowseFeedSection.Bff.VerticalList -> versionId
    is BrowseFeedSection.Bff.Featured -> versionId
    is BrowseFeedSection.Bff.Banner -> null
}

// ---------------------------------------------------------------------------
// Extensions to FilterChipBar
// ---------------------------------------------------------------------------

/**
 * Returns a copy of this [BrowseFeedSection.Legacy.FilterChipBar] with [newChips] placed
 * before the existing chips, deduplicated by id.
 * Updates pagination fields from [meta] if provided.
 */
public fun BrowseFeedSection.Legacy.FilterChipBar.appendChipPage(
    newChips: List<FeedCategory>,
    meta: PaginationMeta?,
): BrowseFeedSection.Legacy.FilterChipBar {
    // The incoming chips come first, so for a duplicate id the new chip is kept and the old one is
    // dropped.
    val merged = (newChips + chips).distinctBy { it.id }
    return copy(
        totalResults = meta?.total ?: totalResults,
        currentPage = meta?.page ?: currentPage,
        perPage = meta?.perPage ?: perPage,
        chips = merged,
    )
}

// ---------------------------------------------------------------------------
// Cross-Section Search Helpers
// ---------------------------------------------------------------------------

/**
 * Finds a performer by performerId across all [BrowseFeedSection.Legacy.PerformerList] sections,
 * along with the section containing it.
 * Returns null if no performer with the given id is found.
 */
public fun BrowseFeed.findPerformerAndSection(
    performerId: Long,
): Pair<FeedPerformer, BrowseFeedSection.Legacy.PerformerList>? {
    // Sections are searched in feed order. A performer present in several sections is returned
    // with the first section that holds it.
    val section = sections.filterIsInstance<BrowseFeedSection.Legacy.PerformerList>()
    for (s in section) {
        val match = s.performers.find { it.performer.id == performerId }
        if (match != null) return match to s
    }
    return null
}

/**
 * Finds the first [BrowseFeedSection.Legacy] that contains an event with the given [eventId].
 * Returns null if no section contains an event with the given eventId.
 */
internal fun BrowseFeed.findSectionForEvent(eventId: EventId): BrowseFeedSection.Legacy? {
    // Legacy events are matched against the legacy form of [eventId], not against [eventId]
    // itself.
    val legacyEventId = eventId.toLegacyEventIdOrDefault()
    return legacySections.find { section ->
        section.feedEvents().any { it.event.id == legacyEventId }
    }
}

/**
 * Finds a [FeedEvent] by eventId across all [BrowseFeedSection.Legacy] sections.
 * Returns null if no match exists.
 */
internal fun BrowseFeed.findFeedEvent(eventId: EventId): FeedEvent? {
    val legacyEventId = eventId.toLegacyEventIdOrDefault()
    // Sections are searched in feed order, and the first matching event wins when the same id
    // appears in more than one section.
    return legacySections.flatMap { it.feedEvents() }.find { it.event.id == legacyEventId }
}

/**
 * Finds a category by id across all [BrowseFeedSection.Legacy.CategoryList] and
 * [BrowseFeedSection.Legacy.FilterChipBar] sections.
 */
public fun BrowseFeed.findCategoryAndSection(
    categoryId: String,
): Pair<FeedCategory, BrowseFeedSection.Legacy>? {
    // The first match in feed order wins. Only FilterChipBar and CategoryList sections can match;
    // every other variant yields null.
    for (section in legacySections) {
        val category = when (section) {
            is BrowseFeedSection.Legacy.FilterChipBar -> section.chips.find { it.id == categoryId }
            is BrowseFeedSection.Legacy.CategoryList -> section.categories.find { it.id == categoryId }
            is BrowseFeedSection.Legacy.PromptCard,
            is BrowseFeedSection.Legacy.FeaturedHighlights,
            is BrowseFeedSection.Legacy.EventList,
            is BrowseFeedSection.Legacy.PerformerList,
            is BrowseFeedSection.Legacy.TrendingItems,
            -> null
        }
        // The section is returned as the general Legacy type because a match may come from either
        // a FilterChipBar or a CategoryList.
        if (category != null) return category to section
    }
    return null
}

/** Finds a section by id across [BrowseFeedSection.Legacy] sections. */
public fun BrowseFeed.findLegacySectionById(sectionId: String): BrowseFeedSection.Legacy? =
    legacySections.find { it.id == sectionId }

/** Finds a section by id across [BrowseFeedSection.Bff] sections. */
public fun BrowseFeed.findBffSectionById(sectionId: String): BrowseFeedSection.Bff? =
    bffSections.find { it.id == sectionId }

/** Finds a card by cardId across all [BrowseFeedSection.Bff] sections. */
public fun BrowseFeed.findBffCard(cardId: String): FeedCard? =
    bffSections.firstNotNullOfOrNull { section ->
        section.feedCards().find { it.id == cardId }
    }

/**
 * Finds a card by sectionId and cardId within BFF sections.
 * Scoped lookup — prevents false matches when the same cardId appears in multiple sections.
 */
public fun BrowseFeed.findBffCardInSection(
    sectionId: String,
    cardId: String,
): Pair<FeedCard, BrowseFeedSection.Bff>? {
    // The result is null when the section id is unknown or when that section does not contain the
    // card. A card with the same id in another section is never returned.
    val section = findBffSectionById(sectionId) ?: return null
    val card = section.feedCards().find { it.id == cardId } ?: return null
    return card to section
}

/** Finds a trending item by id across all [BrowseFeedSection.Legacy.TrendingItems] sections. */
public fun BrowseFeed.findTrendingItemAndSection(
    itemId: String,
): Pair<FeedTrendingItem, BrowseFeedSection.Legacy.TrendingItems>? {
    // The first TrendingItems section in feed order that holds the id wins.
    for (section in sections.filterIsInstance<BrowseFeedSection.Legacy.TrendingItems>()) {
        val item = section.items.find { it.id == itemId }
        if (item != null) return item to section
    }
    return null
}

// ---------------------------------------------------------------------------
// Section Filtering
// ---------------------------------------------------------------------------

/** All [BrowseFeedSection.Legacy] from this feed. */
public val BrowseFeed.legacySections: List<BrowseFeedSection.Legacy>
    get() = sections.filterIsInstance<BrowseFeedSection.Legacy>()

/** All [BrowseFeedSection.Bff] from this feed. */
public val BrowseFeed.bffSections: List<BrowseFeedSection.Bff>
    get() = sections.filterIsInstance<BrowseFeedSection.Bff>()
