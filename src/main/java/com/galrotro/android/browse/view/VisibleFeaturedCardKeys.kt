package com.galrotro.android.browse.view

import androidx.compose.foundation.lazy.LazyListState

/**
 * Returns the set of tracking-id strings (`"card:<id>"`) for every fully-visible item
 * whose key starts with `"event:"`.
 *
 * Fully-visible = `offset >= viewportStartOffset && offset + size <= viewportEndOffset`.
 */
internal class VisibleFeaturedCardKeys(
	private val state: LazyListState,
) : () -> Set<String> {
	override fun invoke(): Set<String> {
		val info = state.layoutInfo
		// Partly clipped items are skipped. A String key "event:42" becomes "card:42", and
		// non-String keys or keys with another prefix are dropped.
		return info.visibleItemsInfo
			.filter { item ->
				item.offset >= info.viewportStartOffset &&
					(item.offset + item.size) <= info.viewportEndOffset
			}
			.mapNotNull { item ->
				(item.key as? String)
					?.takeIf { it.startsWith("event:") }
					?.removePrefix("event:")
					?.let { "card:$it" }
			}
			.toSet()
	}
}
