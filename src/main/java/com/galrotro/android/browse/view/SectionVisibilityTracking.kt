/*
 * Three suspending collectors turn LazyListState layout reads into snapshot flows and keep
 * collecting until their coroutine is cancelled. The two section trackers map item keys through
 * sectionIds() and subtract a set the caller owns. They add what is left to that set before
 * calling back, so each id is reported at most once per set instance. The collapse tracker passes
 * every emitted fraction straight on.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.galrotro.android.browse.presentation.Props

/**
 * Collects layout snapshots of the list and reports newly visible sections via
 * [Props.Content.onSectionsVisible] / [Props.Content.onSectionsHalfVisible], as well as the
 * header collapse fraction.
 */

internal suspend fun trackVisibleSections(
	listState: LazyListState,
	reportedIds: MutableSet<String>,
	props: Props.Content,
) {
	snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.key } }
		.collect { keys ->
			val visible = keys.sectionIds()
			val newly = visible - reportedIds
			if (newly.isNotEmpty()) {
				reportedIds.addAll(newly)
				props.onSectionsVisible(newly)
			}
		}
}

internal suspend fun trackHalfVisibleSections(
	listState: LazyListState,
	participatedIds: MutableSet<String>,
	props: Props.Content,
) {
	snapshotFlow {
		val layoutInfo = listState.layoutInfo
		layoutInfo.visibleItemsInfo
			.filter { item ->
				val itemStart = item.offset
				val itemEnd = item.offset + item.size
				val visibleStart = maxOf(itemStart, layoutInfo.viewportStartOffset)
				val visibleEnd = minOf(itemEnd, layoutInfo.viewportEndOffset)
				val visibleSize = (visibleEnd - visibleStart).toFloat()
				// Example: an item with offset -60 and size 100 in a 0..800 viewport is visible
				// from 0 to 40, a fraction of 0.4, so it is left out. A zero-size item counts as
				// 0.
				val visibilityFraction = (
					if (item.size > 0) visibleSize / item.size.toFloat() else 0f
				).coerceIn(0f, 1f)
				// An item counts once at least half of it is inside the viewport.
				visibilityFraction >= 0.5f
			}
			.map { it.key }
	}
		.collect { keys ->
			val halfVisible = keys.sectionIds()
			val newly = halfVisible - participatedIds
			if (newly.isNotEmpty()) {
				participatedIds.addAll(newly)
				props.onSectionsHalfVisible(newly)
			}
		}
}

internal suspend fun trackCollapseFraction(
	listState: LazyListState,
	onCollapseFractionChanged: (Float) -> Unit,
) {
	snapshotFlow {
		// Once the first item is scrolled past, the fraction is 1. Otherwise a scroll offset of 30
		// into a 120-pixel first item gives 0.25, and a zero height gives 0 instead of dividing by
		// zero.
		if (listState.firstVisibleItemIndex > 0) {
			1f
		} else {
			val firstVisible = listState.layoutInfo.visibleItemsInfo.firstOrNull()
			val firstVisibleHeight = firstVisible?.size ?: 0
			if (firstVisibleHeight == 0) {
				0f
			} else {
				(listState.firstVisibleItemScrollOffset.toFloat() / firstVisibleHeight.toFloat())
					.coerceIn(0f, 1f)
			}
		}
	}
		.collect { fraction ->
			onCollapseFractionChanged(fraction)
		}
}
