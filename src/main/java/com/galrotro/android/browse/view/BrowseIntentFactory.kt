package com.galrotro.android.browse.view

import android.net.Uri

internal object BrowseIntentFactory {

    /**
     * Hosts match exactly; a list host without a path or a non-empty query is rejected.
     */
    val LIST_HOSTS = setOf("list", "list_version", "lists")

    /**
     * Whether [uri] is a `galrotro://` list deep link: one of the list hosts carrying
     * a path or a non-empty query.
     */
    fun isListDeepLink(uri: Uri): Boolean =
        uri.scheme == "galrotro" &&
                uri.host in LIST_HOSTS &&
                (uri.pathSegments.isNotEmpty() || !uri.query.isNullOrEmpty())
}
