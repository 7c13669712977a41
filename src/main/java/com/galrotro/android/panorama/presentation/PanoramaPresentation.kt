package com.galrotro.android.panorama.presentation

import com.galrotro.oolong.core.OolongPresentation
import dev.zacsweers.metro.Inject
import oolong.effect.none

/**
 * Defines the init, update and view logic of the panorama screen.
 */
class PanoramaPresentation @Inject constructor(
    val effects: PanoramaEffects
) : OolongPresentation<PanoramaMessage, PanoramaModel, PanoramaProps> {

    /**
     * Starts loading the hint status from the repository when the screen is created.
     */
    override val init = { _: PanoramaModel -> effects.checkHintStatus() }

    /**
     * Processes a [PanoramaMessage] to produce a new [PanoramaModel] and an effect.
     *
     * - [PanoramaMessage.OnHintStatusLoaded]: Updates `showHint` based on the repository's value.
     * - [PanoramaMessage.HintAnimationCompleted]: Sets `showHint` to `false` and triggers a side effect to
     *   mark the hint as "shown" in the repository.
     */
    override val update = { message: PanoramaMessage, _: PanoramaModel ->
        when (message) {
            is PanoramaMessage.OnHintStatusLoaded -> {
                // The previous model is ignored, so the loaded status alone decides visibility.
                val showHint = message.shouldShow
                val newModel = PanoramaModel(showHint = showHint)
                // No follow-up effect is needed, because loading finishes once the model reflects
                // the status.
                newModel to none<PanoramaMessage>()
            }

            // Hiding the hint and recording it as shown happen in the same step. A later status
            // check on the same repository then reports false, so the hint stays hidden.
            PanoramaMessage.HintAnimationCompleted -> {
                // The model is rebuilt rather than copied because showHint is its only field.
                PanoramaModel(showHint = false) to effects.markHintShown()
            }

        }
    }

    /**
     * Constructs the [PanoramaProps] that will be used by the Composable UI layer.
     *
     * It receives the current [PanoramaModel] and the dispatch function and creates a
     * new `PanoramaProps` object.
     *
     * This `PanoramaProps` includes a callback that, when called from the UI, will
     * dispatch the [PanoramaMessage.HintAnimationCompleted] message.
     */
    override val view = { model: PanoramaModel, dispatch: (PanoramaMessage) -> Unit ->
        PanoramaProps(
            showHint = model.showHint,
            onHintAnimationCompleted = HintAnimationCompletedAction(dispatch),
        )
    }
}
