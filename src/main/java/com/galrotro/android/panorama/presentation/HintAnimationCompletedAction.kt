/*
 * Callback that sends HintAnimationCompleted through the wrapped dispatch function on every
 * invoke.
 */
package com.galrotro.android.panorama.presentation

class HintAnimationCompletedAction(
    private val function: (PanoramaMessage) -> Unit
) : () -> Unit {
    override fun invoke() = function(PanoramaMessage.HintAnimationCompleted)
}
