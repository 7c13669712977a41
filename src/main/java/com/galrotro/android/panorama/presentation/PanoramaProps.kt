package com.galrotro.android.panorama.presentation

/**
 * The properties passed to the Composable UI for the panorama screen.
 */
data class PanoramaProps(
    /**
     * A boolean indicating whether the hint should be visible.
     * Derived from `PanoramaModel.showHint`.
     */
    val showHint: Boolean,
    /**
     * A callback function to be invoked from the UI when the hint's animation has completed.
     * This is the trigger that dispatches `PanoramaMessage.HintAnimationCompleted`.
     */
    val onHintAnimationCompleted: HintAnimationCompletedAction,
)
