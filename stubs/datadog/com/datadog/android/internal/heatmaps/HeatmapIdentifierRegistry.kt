// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.internal.heatmaps

/** Identifies a view across session replay and RUM actions. */
public class HeatmapIdentifier(public val value: String)

/** Looks up the identifier of a view in a window. */
public interface HeatmapIdentifierRegistry {
    public fun getHeatmapIdentifier(viewId: Long, windowId: String?): HeatmapIdentifier?

    public fun setHeatmapIdentifiers(windowId: String, identifiers: LinkedHashMap<Long, HeatmapIdentifier>?)
}
