/*
 * Holds the helpers that browse list updates rely on. Two of them read the Model to decide whether
 * login is required and which title to show. mergeListPage folds a newly fetched page into the
 * sections already loaded. The rest build (Model) -> Model functions that change only the fields
 * they name through copy and leave every other field as it was.
 */
package com.galrotro.android.browse.presentation.list

import com.galrotro.domain.common.model.browse.BrowseFeed
import com.galrotro.domain.common.model.browse.BrowseFeedSection
import com.galrotro.domain.common.model.browse.appendPage
import com.galrotro.presentation.Async
import com.galrotro.android.browse.presentation.buildSectionTrackingData
import kotlin.text.isBlank

/**
 * A non-null flag from listQuery wins. Otherwise the flag of the loaded feed is used, and with
 * neither (no query and content not loaded) the result is false.
 */
internal fun Model.getRequiresLogin(): Boolean {
    return listQuery?.requiresLogin
        ?: content.successOrNull()?.requiresLogin
        ?: false
}

/**
 * A blank title counts as missing. For example, feedTitle "  " with modelTitle "Concerts" gives
 * "Concerts", and if both are null or blank the result is null.
 */
internal fun listTitleFor(feedTitle: String?, modelTitle: String?): String? {
    return feedTitle?.takeUnless { it.isBlank() }
        ?: modelTitle?.takeUnless { it.isBlank() }
}

internal fun Model.listTitleOrNull(feedTitle: String?): String? = listTitleFor(feedTitle, title)

/**
 * Merges a freshly-fetched [listPage] into [loadedSections]. Each loaded legacy section is
 * concatenated with the fetched legacy section that shares its [BrowseFeedSection.id]; each loaded
 * BFF section that has a fetched BFF counterpart with the same id gets the fetched BFF sections
 * appended. Fetched legacy sections whose id is not among [loadedSections] are placed before the
 * merged sections.
 */
internal fun mergeListPage(
    loadedSections: List<BrowseFeedSection>,
    listPage: List<BrowseFeedSection>,
): List<BrowseFeedSection> {
    // If the page holds two legacy sections with the same id, associateBy keeps the last one.
    val freshLegacyById: Map<String, BrowseFeedSection.Legacy> = listPage
        .filterIsInstance<BrowseFeedSection.Legacy>()
        .associateBy { it.id }
    val freshBffSections: List<BrowseFeedSection.Bff> = listPage.filterIsInstance<BrowseFeedSection.Bff>()
    val mergedLoaded = loadedSections.map { loaded ->
        when (loaded) {
            is BrowseFeedSection.Legacy -> {
                val fresh = freshLegacyById[loaded.id]
                // appendPage can return null here, and the loaded section is then kept unchanged.
                if (fresh != null) loaded.appendPage(listOf(fresh)) ?: loaded else loaded
            }

            is BrowseFeedSection.Bff -> {
                // The code only checks whether a fetched BFF section with the same id exists. If
                // one does, the loaded section receives the whole list of fetched BFF sections,
                // not only the match. Fetched BFF sections can reach the result only through this
                // branch.
                val matchingFresh = freshBffSections.any { it.id == loaded.id }
                if (matchingFresh) loaded.appendPage(freshBffSections) else loaded
            }
        }
    }
    val loadedIds: Set<String> = loadedSections.map { it.id }.toSet()
    // These are the fetched legacy sections whose ids were not loaded before. For example, loaded
    // [Legacy a, Bff x] and page [Legacy a2 (id a), Legacy c, Bff x2 (id x)] give [Legacy c, a
    // merged with a2, x with x2 appended].
    val freshLegacySectionsForExistingIds = listPage
        .filterIsInstance<BrowseFeedSection.Legacy>()
        .filter { it.id !in loadedIds }
    return freshLegacySectionsForExistingIds + mergedLoaded
}

/**
 * Only the first element of each pair, the section id, is added, and the second element is
 * ignored.
 */
internal fun shownSectionsUpdate(sections: List<Pair<String, *>>): (Model) -> Model =
    {
        it.copy(
            shownSectionIds = it.shownSectionIds + sections.map { it.first },
        )
    }

internal fun onPricingOptionChangedUpdate(message: Message.OnPricingOptionChanged): (Model) -> Model =
    { it.copy(pricingOption = message.pricingOption) }

internal fun onTrackedEventsChangedUpdate(message: Message.OnTrackedEventsChanged): (Model) -> Model =
    { it.copy(trackedEventIds = message.trackedEventIds) }

internal fun onTrackedPerformersChangedUpdate(message: Message.OnTrackedPerformersChanged): (Model) -> Model =
    { it.copy(trackedPerformerIds = message.trackedPerformerIds) }

internal fun onBannerDismissalsResolvedUpdate(message: Message.OnBannerDismissalsResolved): (Model) -> Model =
    { it.copy(dismissedBannerKeys = message.bannerKeys) }

/**
 * Only content changes, so sectionTrackingData from an earlier success stays in place.
 */
internal fun failedUpdate(message: Message): (Model) -> Model =
    { it.copy(content = Async.Failure(message)) }

/**
 * Tracking data is rebuilt from the same feed in the same copy, so it matches the content just
 * stored.
 */
internal fun successFeedUpdate(feed: BrowseFeed): (Model) -> Model =
    {
        it.copy(
            content = Async.Success(feed),
            sectionTrackingData = buildSectionTrackingData(feed),
        )
    }
