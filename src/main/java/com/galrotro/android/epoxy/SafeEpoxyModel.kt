package com.galrotro.android.epoxy

import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec

/**
 * Epoxy model whose content is built as a Compose item spec
 */
public interface SafeEpoxyModel<T> {
    /**
     * Returns the Compose spec that renders this model's content.
     */
    public fun build(): ComposeRallyItemSpec.Compose
}
