/*
 * Gives lazy grid items a span that fills the whole row, and one shared instance in the companion
 * is reused for every item.
 */
package com.dalrira.ballpark.tickets.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Full line span provider using singleton pattern.
 */
internal class FullLineSpanProvider : (LazyGridItemSpanScope) -> GridItemSpan {
    companion object {
        val FULL_LINE_SPAN = FullLineSpanProvider()
    }
    
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        // In a grid with three columns, maxLineSpan is 3, so the item takes all three cells of its
        // row.
        return GridItemSpan(scope.maxLineSpan)
    }
}
