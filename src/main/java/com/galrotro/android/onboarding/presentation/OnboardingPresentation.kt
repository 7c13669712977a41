package com.galrotro.android.onboarding.presentation

import com.galrotro.oolong.core.OolongPresentation
import dev.zacsweers.metro.Inject
import oolong.effect.batch

@Inject
class OnboardingPresentation(
    private val effects: OnboardingEffects,
    private val trackerEffects: OnboardingTrackerEffects,
) : OolongPresentation<Message, Model, Props> {
    /**
     * The seen flag is written when the screen initialises, not on sign-up or skip, so leaving
     * before either still counts as seen. The show event is tracked at the same point.
     */
    override val init = { _: Model ->
        batch(
            listOf(
                effects.markOnboardingSeen(),
                trackerEffects.onUserOnboardingShowActionEffectService.userOnboardingShowEffect(),
            ),
        )
    }

    /**
     * The model never changes; each message only starts effects. Sign-up and skip both finish
     * onboarding, but only sign-up also navigates to auth.
     */
    override val update = { msg: Message, model: Model ->
        when (msg) {
            is Message.OnPageAdvanced -> model to trackerEffects.onUserOnboardingNextActionEffectService.userOnboardingNextEffect()
            is Message.OnSignUpClicked ->
                model to
                    batch(
                        listOf(
                            trackerEffects.onUserOnboardingCompleteActionEffectService.userOnboardingCompleteEffect(),
                            effects.finishOnboarding(),
                            effects.navigateToAuth(),
                        ),
                    )

            is Message.OnSkipClicked ->
                model to
                    batch(
                        listOf(
                            trackerEffects.onUserOnboardingCloseActionEffectService.userOnboardingCloseEffect(),
                            effects.finishOnboarding(),
                        ),
                    )
        }
    }

    override val view = { _: Model, dispatch: (Message) -> Unit ->
        Props(
            onSignUpClicked = { dispatch(Message.OnSignUpClicked) },
            onSkipClicked = { dispatch(Message.OnSkipClicked) },
            onPageAdvanced = { dispatch(Message.OnPageAdvanced) },
        )
    }
}
