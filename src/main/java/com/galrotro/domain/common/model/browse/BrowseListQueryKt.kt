@file:JvmName("BrowseListQueryKt")

package com.galrotro.domain.common.model.browse

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * Parses the encoded query of a browse list deep link.
 *
 * Only the `tag`, `taxonomy_ids` and `genre_ids` parameters are read; other parameters are ignored.
 * Returns null when there is no non-empty `tag`.
 */
fun browseListQueryFromDeepLink(encodedQuery: String?): BrowseListQuery? {
    // A null query becomes "", which yields no parameters, so the result is null. If a key
    // repeats, toMap keeps its last value.
    val queryParams = (encodedQuery ?: "")
        .split('&')
        .mapNotNull { param ->
            val idx = param.indexOf('=')
            val keyRaw = if (idx == -1) "" else param.substring(0, idx)
            // Parameters with no '=' or an empty key are dropped, so a bare "tag" does not count
            // as present.
            if (keyRaw.isEmpty()) return@mapNotNull null

            val key = keyRaw.decoded()
            // Only the first '=' splits, so "ids=1=2" gives key "ids" and value "1=2".
            val value = param.substringAfter('=', "").decoded()
            key to value
        }
        .toMap()

    // Validate required field
    val tag = queryParams["tag"]?.takeIf { it.isNotEmpty() } ?: return null

    // Extract optional fields
    val taxonomyIds = queryParams["taxonomy_ids"]
    val genreIds = queryParams["genre_ids"]
    // Always true or null, never false.
    val requiresLogin = isPersonalizedListTag(tag).takeIf { it }

    return BrowseListQuery(
        tag = tag,
        taxonomyIds = taxonomyIds,
        genreIds = genreIds,
        requiresLogin = requiresLogin,
    )
}

/** URL-decodes the string, keeping a literal '+' rather than turning it into a space; returns it unchanged on failure. */
private fun String.decoded(): String {
    // A malformed escape such as "%zz" makes decode throw, and the raw text is kept.
    return try {
        URLDecoder.decode(
            replace("+", "%2B"),
            StandardCharsets.UTF_8.name(),
        )
    } catch (e: Throwable) {
        this
    }
}

const val LIST_TAG_RECOMMENDED_FOR_TRACKED_PERFORMERS = "recommended_for_tracked_performers"
const val LIST_TAG_NEW_FOR_TRACKED_PERFORMERS = "new_for_tracked_performers"

private val PERSONALIZED_LIST_TAGS = setOf(
    LIST_TAG_NEW_FOR_TRACKED_PERFORMERS,
    LIST_TAG_RECOMMENDED_FOR_TRACKED_PERFORMERS,
    "tracked_events",
)

/**
 * Exact, case-sensitive match.
 */
fun isPersonalizedListTag(tag: String): Boolean = tag in PERSONALIZED_LIST_TAGS

private const val ARGUMENT_TAG = "tag"
private const val ARGUMENT_TAXONOMY_IDS = "taxonomy_ids"
private const val ARGUMENT_GENRE_IDS = "genre_ids"

/** Converts a browse list destination into a [BrowseListQuery], if it contains a `tag` argument. */
fun Destination.BrowseList.toListQuery(): BrowseListQuery? {
    // The first matching argument wins. An empty tag is accepted here, unlike in the deep-link
    // parser.
    val tag = arguments.firstOrNull { it.key == ARGUMENT_TAG }?.value ?: return null
    val taxonomyIds = arguments.firstOrNull { it.key == ARGUMENT_TAXONOMY_IDS }?.value
    val genreIds = arguments.firstOrNull { it.key == ARGUMENT_GENRE_IDS }?.value
    // requiresLogin is taken from the destination, not from the tag, so it is never null here.
    return BrowseListQuery(
        tag = tag,
        taxonomyIds = taxonomyIds,
        genreIds = genreIds,
        requiresLogin = requiresLogin,
    )
}
