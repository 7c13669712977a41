/*
 * Implements HeatmapIdentifierRegistry with no behaviour. Every lookup returns null and every set
 * call discards its identifiers, so callers never get a heatmap identifier back.
 */
package com.datadog.android.sessionreplay.internal

import com.datadog.android.internal.heatmaps.HeatmapIdentifier
import com.datadog.android.internal.heatmaps.HeatmapIdentifierRegistry

internal class NoOpHeatmapIdentifierRegistry : HeatmapIdentifierRegistry {
    override fun getHeatmapIdentifier(viewId: Long, windowId: String?): HeatmapIdentifier? {
        return null
    }

    override fun setHeatmapIdentifiers(
        windowId: String,
        identifiers: LinkedHashMap<Long, HeatmapIdentifier>?
    ) {
    }
}
