package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Default lazy-list block used where content is required but no items should appear.
 */
internal object AsyncPropsEmptyLazyListBlock : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // Default content: adds no items.
    }
}
