/*
 * Runs the onboarding screen as an Oolong presentation: init records the screen as seen and tracks
 * a show event, update maps each Message to tracking plus optional finish and navigation effects,
 * and view turns dispatch into Props callbacks. The Model is never read or changed, so every
 * outcome of a message is an effect.
 */
package com.galrotro.android.onboarding.presentation

import com.galrotro.oolong.core.OolongPresentation
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import oolong.Effect
import oolong.effect.batch

@Inject
class OnboardingPresentation(
    private val effects: OnboardingEffects,
    private val trackerEffects: OnboardingTrackerEffects,
) : OolongPresentation<Message, Model, Props> {
    /**
     * The incoming model is ignored; the seen-flag write and the show tracking are combined with
     * batch into one Effect.
     */
    override val init: (Model) -> Effect<Message> = { _: Model ->
        batch(
            listOf(
                effects.markOnboardingSeen(),
                tracking(trackerEffects.onUserOnboardingShowActionEffectService.userOnboardingShowEffect()),
            ),
        )
    }

    /**
     * Every branch returns the model unchanged. Sign-up batches completion tracking, finishing
     * onboarding and navigation to auth; skip batches close tracking and finishing, with no
     * navigation; page advance only tracks.
     */
    override val update: (Message, Model) -> Pair<Model, Effect<Message>> = { msg: Message, model: Model ->
        when (msg) {
            is Message.OnPageAdvanced -> model to tracking(trackerEffects.onUserOnboardingNextActionEffectService.userOnboardingNextEffect())
            is Message.OnSignUpClicked ->
                model to
                    batch(
                        listOf(
                            tracking(trackerEffects.onUserOnboardingCompleteActionEffectService.userOnboardingCompleteEffect()),
                            effects.finishOnboarding(),
                            effects.navigateToAuth(),
                        ),
                    )

            is Message.OnSkipClicked ->
                model to
                    batch(
                        listOf(
                            tracking(trackerEffects.onUserOnboardingCloseActionEffectService.userOnboardingCloseEffect()),
                            effects.finishOnboarding(),
                        ),
                    )
        }
    }

    /**
     * Each Props callback dispatches its matching Message, so a sign-up click reaches update as
     * OnSignUpClicked.
     */
    override val view = { _: Model, dispatch: (Message) -> Unit ->
        Props(
            onSignUpClicked = { dispatch(Message.OnSignUpClicked) },
            onSkipClicked = { dispatch(Message.OnSkipClicked) },
            onPageAdvanced = { dispatch(Message.OnPageAdvanced) },
        )
    }

    /** A tracking effect run as a screen effect; it dispatches nothing. */
    private fun <T> tracking(effect: suspend CoroutineScope.((T) -> Unit) -> Any?): Effect<Message> =
        { effect(this) {} }
}
