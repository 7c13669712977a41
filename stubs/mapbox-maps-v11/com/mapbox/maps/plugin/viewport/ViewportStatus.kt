// Stand-in for Mapbox Maps SDK v11 plugins (com.mapbox.maps.plugin), which no registry here serves: only what the app calls.
package com.mapbox.maps.plugin.viewport

/** What the viewport is doing; with no viewport states running it stays [Idle]. */
sealed class ViewportStatus {
    data object Idle : ViewportStatus()
}
