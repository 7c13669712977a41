package com.galrotro.android.panorama.presentation

/**
 * Represents all possible actions that can change the state of the panorama screen.
 *
 * Instances of this sealed interface are dispatched to update the `PanoramaModel`,
 * handling various events like loading data from the repository or completing the hint animation.
 */
sealed interface PanoramaMessage {
    /**
     * A message dispatched after the hint animation has completed.
     * This hides the hint and marks it as shown in the repository.
     */
    data object HintAnimationCompleted : PanoramaMessage

    /**
     * A message dispatched during the initial load of data about the hint.
     *
     * This message carries the result of the check to see if the hint should be shown,
     * which is initiated as a side effect when the screen is first created.
     *
     * @param shouldShow `true` if the hint should be displayed, `false` otherwise.
     */
    data class OnHintStatusLoaded(val shouldShow: Boolean) : PanoramaMessage
}
