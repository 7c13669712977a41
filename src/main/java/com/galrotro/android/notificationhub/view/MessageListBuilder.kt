/*
 * Fills a lazy list with one row per message. The key, content-type and item lambdas all index
 * into the same captured list.
 */
package com.galrotro.android.notificationhub.view

import androidx.compose.foundation.lazy.LazyListScope
import com.galrotro.android.notificationhub.presentation.HubMessageProps
import kotlinx.collections.immutable.ImmutableList

/**
 * Named [LazyListScope] builder that adds one keyed item per message in [list].
 */
private class MessageListBuilder(
    private val list: ImmutableList<HubMessageProps>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Keys come from message ids, so the lazy list requires those ids to be unique. Every
        // index it passes stays below the list size given here.
        scope.items(
            count = list.size,
            key = MessageListKey(HubMessageProps::id, list),
            contentType = MessageListContentType(list),
            itemContent = MessageListItem(list),
        )
    }
}
