package com.galrotro.android.panorama.presentation

/**
 * Represents the UI state for the panorama screen.
 */
data class PanoramaModel(
    /**
     * A flag indicating whether the hint should be visible to the user.
     * This state is managed by the presentation logic based on `PanoramaMessage`s.
     */
    val showHint: Boolean
)
