/*
 * Models the sections of a browse feed as a closed tree of immutable data classes in two families,
 * Legacy and Bff, both reachable through the shared `id`. Each Legacy variant repeats the same
 * title, paging, version and experiment fields and adds its own payload. Bff variants require a
 * rank and mostly carry analytics, an optional version and a list of `FeedCard`. No member has
 * behaviour, so callers build sections and pick them apart with exhaustive `when` matching.
 */
package com.galrotro.domain.common.model.browse

import com.galrotro.domain.common.model.meta.MetaExperiment

/**
 * Because the class is sealed, a `when` over its subclasses can be exhaustive without an `else`,
 * so adding a variant makes such `when` expressions fail to compile until they handle it.
 */
sealed class BrowseFeedSection {
    abstract val id: String

    /**
     * Every subclass must override all of the abstract fields below, so a Legacy section can be
     * read for title or paging data without knowing its concrete type.
     */
    sealed class Legacy : BrowseFeedSection() {
        /**
         * The rank can be null here but not in Bff, so code that orders a mix of both families
         * must decide where unranked Legacy sections go.
         */
        abstract val rank: Long?

        abstract val styleType: String?

        abstract val listKey: String?

        abstract val title: String

        /**
         * Each Legacy subclass defaults this to null, and likewise `currentPage` and `perPage`, so
         * constructors may leave all three out.
         */
        abstract val shortTitle: String?

        abstract val navigationUrl: String?

        abstract val totalResults: Long

        /**
         * `totalResults` is always present while this and `perPage` may be null, so any page
         * arithmetic must handle their absence first.
         */
        abstract val currentPage: Long?

        abstract val perPage: Long?

        abstract val versionId: Long

        /**
         * Never null, so callers can iterate it directly.
         */
        abstract val experiments: List<MetaExperiment>

        /**
         * Data class equality compares every constructor value, including the `events` list
         * element by element and `showPriceOverlay`.
         */
        data class EventList(
            override val id: String,
            override val rank: Long?,
            override val styleType: String?,
            override val listKey: String?,
            override val title: String,
            override val shortTitle: String? = null,
            override val navigationUrl: String?,
            override val totalResults: Long,
            override val currentPage: Long? = null,
            override val perPage: Long? = null,
            override val versionId: Long,
            override val experiments: List<MetaExperiment>,
            val events: List<FeedEvent>,
            val showPriceOverlay: Boolean,
        ) : Legacy()

        data class CategoryList(
            override val id: String,
            override val rank: Long?,
            override val styleType: String?,
            override val listKey: String?,
            override val title: String,
            override val shortTitle: String? = null,
            override val navigationUrl: String?,
            override val totalResults: Long,
            override val currentPage: Long? = null,
            override val perPage: Long? = null,
            override val versionId: Long,
            override val experiments: List<MetaExperiment>,
            val categories: List<FeedCategory>,
        ) : Legacy()

        data class PerformerList(
            override val id: String,
            override val rank: Long?,
            override val styleType: String?,
            override val listKey: String?,
            override val title: String,
            override val shortTitle: String? = null,
            override val navigationUrl: String?,
            override val totalResults: Long,
            override val currentPage: Long? = null,
            override val perPage: Long? = null,
            override val versionId: Long,
            override val experiments: List<MetaExperiment>,
            val performers: List<FeedPerformer>,
        ) : Legacy()

        /**
         * This is the only Legacy variant whose payload is a set of single values (text, image,
         * action, promotion) rather than a list.
         */
        data class PromptCard(
            override val id: String,
            override val rank: Long?,
            override val styleType: String?,
            override val listKey: String?,
            override val title: String,
            override val shortTitle: String? = null,
            override val navigationUrl: String?,
            override val totalResults: Long,
            override val currentPage: Long? = null,
            override val perPage: Long? = null,
            override val versionId: Long,
            override val experiments: List<MetaExperiment>,
            val description: String,
            val imageUrl: String?,
            val actionText: String?,
            val actionUrl: String?,
            val promotionId: Long?,
        ) : Legacy()

        data class TrendingItems(
            override val id: String,
            override val rank: Long?,
            override val styleType: String?,
            override val listKey: String?,
            override val title: String,
            override val shortTitle: String? = null,
            override val navigationUrl: String?,
            override val totalResults: Long,
            override val currentPage: Long? = null,
            override val perPage: Long? = null,
            override val versionId: Long,
            override val experiments: List<MetaExperiment>,
            val items: List<FeedTrendingItem>,
        ) : Legacy()

        data class FeaturedHighlights(
            override val id: String,
            override val rank: Long?,
            override val styleType: String?,
            override val listKey: String?,
            override val title: String,
            override val shortTitle: String? = null,
            override val navigationUrl: String?,
            override val totalResults: Long,
            override val currentPage: Long? = null,
            override val perPage: Long? = null,
            override val versionId: Long,
            override val experiments: List<MetaExperiment>,
            val featuredCards: List<FeaturedCard>,
        ) : Legacy()

        /**
         * Chips reuse `FeedCategory`, the same element type as `CategoryList`, so code that
         * renders categories can handle both.
         */
        data class FilterChipBar(
            override val id: String,
            override val rank: Long?,
            override val styleType: String?,
            override val listKey: String?,
            override val title: String,
            override val shortTitle: String? = null,
            override val navigationUrl: String?,
            override val totalResults: Long,
            override val currentPage: Long? = null,
            override val perPage: Long? = null,
            override val versionId: Long,
            override val experiments: List<MetaExperiment>,
            val chips: List<FeedCategory>,
            val pageUrl: String?,
        ) : Legacy()
    }

    /**
     * Only `id` and `rank` are common here, and the rank is non-null. `Banner` has no analytics,
     * version or experiments, so code reading those must first match the concrete type.
     */
    sealed class Bff : BrowseFeedSection() {
        abstract val rank: Long

        data class Featured(
            override val id: String,
            override val rank: Long,
            val analytics: SectionAnalytics,
            val versionId: Long?,
            val experiments: List<MetaExperiment>,
            val items: List<FeedCard>,
        ) : Bff()

        /**
         * Carousel and Ranked declare the same fields. They differ only by class, and data class
         * `equals` checks the class, so two instances with identical values are still unequal.
         */
        data class Carousel(
            override val id: String,
            override val rank: Long,
            val analytics: SectionAnalytics,
            val versionId: Long?,
            val experiments: List<MetaExperiment>,
            val title: String?,
            val headerAction: HeaderAction?,
            val items: List<FeedCard>,
        ) : Bff()

        data class Ranked(
            override val id: String,
            override val rank: Long,
            val analytics: SectionAnalytics,
            val versionId: Long?,
            val experiments: List<MetaExperiment>,
            val title: String?,
            val headerAction: HeaderAction?,
            val items: List<FeedCard>,
        ) : Bff()

        /**
         * `VerticalList` and `HorizontalBar` are the only Bff variants with a `nextPage` value. A
         * null value leaves the caller nothing to request more items with.
         */
        data class VerticalList(
            override val id: String,
            override val rank: Long,
            val analytics: SectionAnalytics,
            val versionId: Long?,
            val experiments: List<MetaExperiment>,
            val title: String?,
            val items: List<FeedCard>,
            val nextPage: NextPage?,
        ) : Bff()

        data class HorizontalBar(
            override val id: String,
            override val rank: Long,
            val analytics: SectionAnalytics,
            val versionId: Long?,
            val experiments: List<MetaExperiment>,
            val title: String?,
            val items: List<FeedCard>,
            val nextPage: NextPage?,
        ) : Bff()

        /**
         * The smallest variant: apart from identity and ordering, everything it shows sits in
         * `content`.
         */
        data class Banner(
            override val id: String,
            override val rank: Long,
            val content: BannerContent,
        ) : Bff()
    }
}
