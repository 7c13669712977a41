/*
 * A two-argument lazy-list content function that ignores both arguments, so the list gets no
 * items.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.lazy.LazyListScope

internal object AsyncPropsEmptyLazyListContent: (LazyListScope, Any?) -> Unit {
    override fun invoke(
        p1: LazyListScope,
        p2: Any?
    ) {
        // Default content: adds no items.
    }
}
