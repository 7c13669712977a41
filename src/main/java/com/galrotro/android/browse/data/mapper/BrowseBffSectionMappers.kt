package com.galrotro.android.browse.data.mapper

import com.galrotro.android.browse.data.api.bff.BffBannerDataUnknown
import com.galrotro.android.browse.data.api.bff.BffBannerSection
import com.galrotro.android.browse.data.api.bff.BffCarouselSection
import com.galrotro.android.browse.data.api.bff.BffConnectMusicUpsellBanner
import com.galrotro.android.browse.data.api.bff.BffFeaturedSection
import com.galrotro.android.browse.data.api.bff.BffHorizontalBarSection
import com.galrotro.android.browse.data.api.bff.BffRankedSection
import com.galrotro.android.browse.data.api.bff.BffSection
import com.galrotro.android.browse.data.api.bff.BffSectionUnknown
import com.galrotro.android.browse.data.api.bff.BffVerticalSection
import com.galrotro.domain.common.model.browse.BannerContent
import com.galrotro.domain.common.model.browse.BrowseFeedSection
import com.galrotro.domain.common.model.browse.FeedCard
import com.galrotro.domain.common.model.browse.HeaderAction

// Sections that cannot be mapped are dropped and do not consume a rank.
internal fun List<BffSection>.toFeedSections(): List<BrowseFeedSection.Bff> {
    return buildList {
        // Counter for kept sections. It is read as the current section's rank and advanced only
        // after a non-null result, so the input [Featured, Unknown, Carousel] yields ranks 0 and
        // 1.
        var rank = 0L
        for (section in this@toFeedSections) {
            val feedSection = when (section) {
                // Unknown section types map to null, so the check below skips them.
                BffSectionUnknown -> null
                is BffFeaturedSection -> BrowseFeedSection.Bff.Featured(
                    id = section.id,
                    rank = rank,
                    analytics = section.analytics.toDomain(),
                    versionId = section.versionId,
                    experiments = section.experiments.map { it.toDomain() },
                    items = section.items.toFeedCards { item, itemRank -> item.toFeedCard(itemRank) }
                )

                is BffCarouselSection -> BrowseFeedSection.Bff.Carousel(
                    id = section.id,
                    rank = rank,
                    analytics = section.analytics.toDomain(),
                    versionId = section.versionId,
                    experiments = section.experiments.map { it.toDomain() },
                    title = section.title,
                    headerAction = section.headerAction?.let {
                        // A missing header action stays null. A present one keeps its title and
                        // has its action converted into a navigation destination.
                        HeaderAction(title = it.title, destination = it.action.toDestination())
                    },
                    items = section.items.toFeedCards { item, itemRank -> item.toFeedCard(itemRank) }
                )

                is BffRankedSection -> BrowseFeedSection.Bff.Ranked(
                    id = section.id,
                    rank = rank,
                    analytics = section.analytics.toDomain(),
                    versionId = section.versionId,
                    experiments = section.experiments.map { it.toDomain() },
                    title = section.title,
                    headerAction = section.headerAction?.let {
                        HeaderAction(title = it.title, destination = it.action.toDestination())
                    },
                    items = section.items.toFeedCards { item, itemRank -> item.toFeedCard(itemRank) }
                )

                is BffHorizontalBarSection -> BrowseFeedSection.Bff.HorizontalBar(
                    id = section.id,
                    rank = rank,
                    analytics = section.analytics.toDomain(),
                    versionId = section.versionId,
                    experiments = section.experiments.map { it.toDomain() },
                    title = section.title,
                    items = section.items.toFeedCards { item, itemRank -> item.toFeedCard(itemRank) },
                    nextPage = section.nextPageUrl?.toDomain()
                )

                is BffVerticalSection -> BrowseFeedSection.Bff.VerticalList(
                    id = section.id,
                    rank = rank,
                    analytics = section.analytics.toDomain(),
                    versionId = section.versionId,
                    experiments = section.experiments.map { it.toDomain() },
                    title = section.title,
                    items = section.items.toFeedCards { item, itemRank -> item.toFeedCard(itemRank) },
                    nextPage = section.nextPageUrl?.toDomain()
                )

                is BffBannerSection -> {
                    // Banner content is resolved first because a domain banner needs non-null
                    // content. Unknown banner data therefore produces no banner at all.
                    val content = when (val data = section.data) {
                        is BffConnectMusicUpsellBanner -> BannerContent.ConnectMusicUpsell(
                            title = data.title,
                            description = data.description
                        )
                        BffBannerDataUnknown -> null
                    }
                    content?.let {
                        BrowseFeedSection.Bff.Banner(
                            id = section.id,
                            rank = rank,
                            content = it
                        )
                    }
                }
            }

            // The only increment happens here, after the section was built with the current value,
            // which keeps the kept ranks contiguous.
            if (feedSection != null) {
                rank++
                add(feedSection)
            }
        }
    }
}

// Items the mapper rejects are dropped and do not consume a rank.
internal fun <T> List<T>.toFeedCards(mapper: (T, rank: Long) -> FeedCard?): List<FeedCard> {
    // Card ranks are counted per call, so each section's items restart at 0, independent of the
    // section's own rank.
    return buildList {
        var rank = 0L

        for (item in this@toFeedCards) {
            // The mapper receives the rank the card would get if kept. A null return leaves the
            // counter unchanged, so the next item is offered the same rank. For example, with
            // items [a, b, c] and b rejected, a gets 0, b is offered 1, and c gets 1.
            val feedCard = mapper(item, rank)

            if (feedCard != null) {
                rank++
                add(feedCard)
            }
        }
    }
}
