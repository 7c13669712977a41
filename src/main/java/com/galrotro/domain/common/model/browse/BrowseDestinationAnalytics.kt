package com.galrotro.domain.common.model.browse

import java.net.URI
import java.net.URISyntaxException

private const val DEEP_LINK_SCHEME = "galrotro"

private const val LIST_HOST = "list"

fun Destination.analyticsUrl(): String? = when (this) {
    is Destination.Event -> "$DEEP_LINK_SCHEME://events/${id.value}"
    is Destination.Performer -> "$DEEP_LINK_SCHEME://performers/$id"
    is Destination.Venue -> "$DEEP_LINK_SCHEME://venues/$id"
    is Destination.Url -> this.url
    is Destination.BrowseList -> this.listAnalyticsUrl()
    Destination.Unknown -> null
}

private fun Destination.BrowseList.listAnalyticsUrl(): String? {
    if (id != null || arguments.isNotEmpty()) {
        // With a host present, URI rejects a path that does not start with '/'.
        val encodedPath = id?.let { "/$it" }
        val encodedQuery = arguments.takeIf { it.isNotEmpty() }?.joinToString(
            separator = "&",
            transform = { argument -> "${argument.key}=${argument.value}" }
        )
        return try {
            URI(DEEP_LINK_SCHEME, LIST_HOST, encodedPath, encodedQuery, null).toASCIIString()
        } catch (_: URISyntaxException) {
            null
        }
    } else {
        return null
    }
}
