package com.dalrira.ballpark.tickets.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.abs

// Gives the 1-based position of the item nearest the middle of the visible list
internal class CenterItemIndexProvider(private val listState: LazyListState) : Function0<Int> {
	public override fun invoke(): Int {
		val visibleItems = listState.layoutInfo.visibleItemsInfo
		return if (visibleItems.size > 2) {
			 // With five visible items at indices 10–14, element 2 is picked: index 12, returning
			 // 13.
			 visibleItems[visibleItems.size / 2].index + 1
		} else {
				// With two or fewer visible, the item with the smaller absolute offset wins, and
				// ties take the first.
				if (abs(visibleItems.firstOrNull()?.offset ?: 0) > abs(visibleItems.lastOrNull()?.offset ?: 0)) {
					(visibleItems.lastOrNull()?.index ?: listState.firstVisibleItemIndex) + 1
				} else {
						listState.firstVisibleItemIndex + 1
				}
			}
	}
}
