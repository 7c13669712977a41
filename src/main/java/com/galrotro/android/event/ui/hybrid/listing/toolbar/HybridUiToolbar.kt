package com.galrotro.android.event.ui.hybrid.listing.toolbar

/**
 * The hybrid event screen's toolbar view, known here by the name the event code imports; the view
 * itself (the one the layouts inflate) stands in ui.views.listing.hybrid.toolbar.
 */
typealias HybridUiToolbar = com.galrotro.android.ui.views.listing.hybrid.toolbar.HybridUiToolbar
