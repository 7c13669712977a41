package com.galrotro.android.ui

import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec

/**
 * Contravariant in TModel, so a SafeModel<Any> fits where a narrower model type is expected.
 */
interface SafeModel<in TModel : Any> {
    /**
     * Null when the model fails validation, so the caller leaves it out.
     */
    fun build(): ComposeRallyItemSpec.Compose?
}
