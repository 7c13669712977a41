package com.galrotro.android.browse.presentation.list

import com.galrotro.android.tracker.PageName
import com.galrotro.domain.common.model.browse.BrowseListQuery

/**
 * The page name depends only on the list query and the resource path.
 */
val Model.pageName: PageName
    get() = browseListPage(listQuery, resourcePath).pageName

/**
 * A query tag wins over the path. For example, "list?a=1&tag=trending_group" gives
 * TRENDING_EVENTS. A path with no '?' yields no tag, which maps to CATEGORY.
 */
fun browseListPage(query: BrowseListQuery?, resourcePath: String): BrowseListPage {
    // Without a query tag, fall back to the "tag" parameter of the resource path.
    val tag = query?.tag ?: resourcePath
        .substringAfter('?', "")
        .split('&')
        .firstOrNull { it.startsWith("tag=") }
        ?.removePrefix("tag=")

    return when (tag) {
        "taxonomy_filter_list_pointer" -> BrowseListPage.BROWSE_BY_CATEGORY
        "recently_viewed_events" -> BrowseListPage.RECENTLY_VIEWED
        "trending_group" -> BrowseListPage.TRENDING_EVENTS
        "trending_events_list" -> BrowseListPage.TRENDING_EVENTS
        else -> BrowseListPage.CATEGORY
    }
}

/**
 * The kind of page a browse list shows, worked out from its query tag (see browseListPage).
 * [pageName] is the page its tracked actions report.
 */
enum class BrowseListPage(val pageName: PageName) {
    BROWSE_BY_CATEGORY(PageName.BROWSE_BY_CATEGORY),
    RECENTLY_VIEWED(PageName.RECENTLY_VIEWED),
    TRENDING_EVENTS(PageName.TRENDING_EVENTS),
    CATEGORY(PageName.CATEGORY),
}
