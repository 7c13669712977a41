/*
 * Implements SafeEpoxyModel over Any. Its build method throws NullPointerException on every call
 * instead of returning a spec.
 */
package com.galrotro.android.epoxy

import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec

private class SafeEpoxyModelImpl : SafeEpoxyModel<Any> {
  override fun build(): ComposeRallyItemSpec.Compose {
    throw NullPointerException()
  }
}
