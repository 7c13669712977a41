package com.galrotro.android.browse.data.mapper

import com.galrotro.android.browse.data.api.bff.BffCarouselCard
import com.galrotro.android.browse.data.api.bff.BffCarouselCompactCard
import com.galrotro.android.browse.data.api.bff.BffCarouselItem
import com.galrotro.android.browse.data.api.bff.BffCarouselItemUnknown
import com.galrotro.android.browse.data.api.bff.BffFeaturedCard
import com.galrotro.android.browse.data.api.bff.BffFeaturedCardAnalytics
import com.galrotro.android.browse.data.api.bff.BffFeaturedItem
import com.galrotro.android.browse.data.api.bff.BffFeaturedItemUnknown
import com.galrotro.android.browse.data.api.bff.BffHorizontalBarItem
import com.galrotro.android.browse.data.api.bff.BffHorizontalBarItemAnalytics
import com.galrotro.android.browse.data.api.bff.BffHorizontalBarSectionItem
import com.galrotro.android.browse.data.api.bff.BffHorizontalBarSectionItemUnknown
import com.galrotro.android.browse.data.api.bff.BffRankedItem
import com.galrotro.android.browse.data.api.bff.BffRankedItemAnalytics
import com.galrotro.android.browse.data.api.bff.BffRankedSectionItem
import com.galrotro.android.browse.data.api.bff.BffRankedSectionItemUnknown
import com.galrotro.android.browse.data.api.bff.BffVerticalCard
import com.galrotro.android.browse.data.api.bff.BffVerticalSectionItem
import com.galrotro.android.browse.data.api.bff.BffVerticalSectionItemUnknown
import com.galrotro.domain.common.model.browse.CardAnalytics
import com.galrotro.domain.common.model.browse.CardStyle
import com.galrotro.domain.common.model.browse.FeedCard

// Item → FeedCard mappers used by toFeedSections. Unknown item types map to null and are dropped
// by toFeedCards without consuming a rank. Tracking state is not part of the payload, so every
// card starts untracked.

internal fun BffFeaturedItem.toFeedCard(rank: Long): FeedCard? = when (this) {
    is BffFeaturedCard -> FeedCard(
        id = id,
        destination = data.primaryAction?.toDestination(),
        title = data.title,
        shortTitle = data.shortTitle,
        subtitle = data.subtitle.map { it.toDomain() },
        background = data.background.toDomain(),
        badge = data.badge?.toDomain(),
        promotionBadge = data.promotionBadge?.toDomain(),
        trackTarget = null,
        isTracking = false,
        chartRank = null,
        contentRank = rank,
        analytics = analytics.toDomain(),
        style = CardStyle.STANDARD,
    )
    // The unknown variant of each family produces null rather than a placeholder card.
    BffFeaturedItemUnknown -> null
}

/**
 * Carousel items have two shapes: the full card keeps subtitle, badge and track target, while the
 * compact card keeps only the short title and image, gets an empty subtitle, and is the only
 * variant styled COMPACT.
 */
internal fun BffCarouselItem.toFeedCard(rank: Long): FeedCard? = when (this) {
    is BffCarouselCard -> FeedCard(
        id = id,
        destination = data.primaryAction.toDestination(),
        title = data.title,
        shortTitle = null,
        subtitle = data.subtitle.map { it.toDomain() },
        background = data.background.toDomain(),
        badge = data.badge?.toDomain(),
        promotionBadge = null,
        trackTarget = data.trackTarget?.toDomain(),
        isTracking = false,
        chartRank = null,
        contentRank = rank,
        analytics = analytics.toDomain(),
        style = CardStyle.STANDARD,
    )
    is BffCarouselCompactCard -> FeedCard(
        id = id,
        destination = data.primaryAction.toDestination(),
        title = data.title,
        shortTitle = data.shortTitle,
        subtitle = emptyList(),
        background = data.background.toDomain(),
        badge = null,
        promotionBadge = null,
        trackTarget = null,
        isTracking = false,
        chartRank = null,
        contentRank = rank,
        analytics = analytics.toDomain(),
        style = CardStyle.COMPACT,
    )
    // Any carousel item type the client does not recognise decodes to this object and is skipped.
    BffCarouselItemUnknown -> null
}

/**
 * Ranked items carry two ranks: chartRank is the server's data.rank, and contentRank is the
 * position passed in. For example, data.rank 5 with rank 2 gives chartRank 5 and contentRank 2.
 * The image is optional, so background may be null.
 */
internal fun BffRankedSectionItem.toFeedCard(rank: Long): FeedCard? = when (this) {
    is BffRankedItem -> FeedCard(
        id = id,
        destination = data.primaryAction.toDestination(),
        title = data.title,
        shortTitle = null,
        subtitle = data.subtitle.map { it.toDomain() },
        background = data.image?.toDomain(),
        badge = null,
        promotionBadge = null,
        trackTarget = null,
        isTracking = false,
        chartRank = data.rank,
        contentRank = rank,
        analytics = analytics.toDomain(),
        style = CardStyle.STANDARD,
    )
    BffRankedSectionItemUnknown -> null
}

/**
 * Horizontal bar items map only title, action and analytics, so background is always null and
 * subtitle is empty.
 */
internal fun BffHorizontalBarSectionItem.toFeedCard(rank: Long): FeedCard? = when (this) {
    is BffHorizontalBarItem -> FeedCard(
        id = id,
        destination = data.primaryAction.toDestination(),
        title = data.title,
        shortTitle = null,
        subtitle = emptyList(),
        background = null,
        badge = null,
        promotionBadge = null,
        trackTarget = null,
        isTracking = false,
        chartRank = null,
        contentRank = rank,
        analytics = analytics.toDomain(),
        style = CardStyle.STANDARD,
    )
    BffHorizontalBarSectionItemUnknown -> null
}

/**
 * Vertical cards carry the widest set of fields here: short title, subtitle, badge, promotion
 * badge and track target.
 */
internal fun BffVerticalSectionItem.toFeedCard(rank: Long): FeedCard? = when (this) {
    is BffVerticalCard -> FeedCard(
        id = id,
        destination = data.primaryAction.toDestination(),
        title = data.title,
        shortTitle = data.shortTitle,
        subtitle = data.subtitle.map { it.toDomain() },
        background = data.background.toDomain(),
        badge = data.badge?.toDomain(),
        promotionBadge = data.promotionBadge?.toDomain(),
        trackTarget = data.trackTarget?.toDomain(),
        isTracking = false,
        chartRank = null,
        contentRank = rank,
        analytics = analytics.toDomain(),
        style = CardStyle.STANDARD,
    )
    BffVerticalSectionItemUnknown -> null
}

/**
 * Renames styleType to itemStyleType. This is the only mapper here that passes promotionId, and
 * lowestPrice is converted only when present.
 */
internal fun BffFeaturedCardAnalytics.toDomain(): CardAnalytics = CardAnalytics(
    type = type,
    itemStyleType = styleType,
    eventId = eventId,
    performerId = performerId,
    promotionId = promotionId,
    lowestPrice = lowestPrice?.toReportedPrice(),
    score = score,
    modelName = modelName,
    modelVersion = modelVersion,
)

/**
 * The same fields as the featured mapper except promotionId, which is left to CardAnalytics'
 * default.
 */
internal fun BffRankedItemAnalytics.toDomain(): CardAnalytics = CardAnalytics(
    type = type,
    itemStyleType = itemStyleType,
    eventId = eventId,
    performerId = performerId,
    lowestPrice = lowestPrice?.toReportedPrice(),
    score = score,
    modelName = modelName,
    modelVersion = modelVersion,
)

/**
 * Only itemStyleType is carried over; every other CardAnalytics field takes its default.
 */
internal fun BffHorizontalBarItemAnalytics.toDomain(): CardAnalytics = CardAnalytics(
    itemStyleType = itemStyleType,
)
