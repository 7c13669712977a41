/*
 * Turns the screen's two navigation callbacks into the effect functions that the presentation
 * layer calls. Each function ignores its message-dispatch argument and returns the Job from launch
 * as its Any result.
 */
package com.galrotro.android.onboarding.view

import com.galrotro.android.onboarding.presentation.Message
import com.galrotro.android.onboarding.presentation.OnboardingProvidedEffects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implementation of [OnboardingProvidedEffects] that runs the screen's callbacks on the main dispatcher.
 */
internal class OnboardingScreenProvidedEffects(
    private val onFinish: () -> Unit,
    private val onNavigateToAuth: () -> Unit,
) : OnboardingProvidedEffects {

    /**
     * The callback is posted to the main dispatcher through launch rather than called inline, so
     * it runs after this function has already returned the Job.
     */
    override fun finishOnboarding(): suspend (CoroutineScope, (Message) -> Unit) -> Any = { scope, _ ->
        scope.launch(Dispatchers.Main) { onFinish() }
    }

    override fun navigateToAuth(): suspend (CoroutineScope, (Message) -> Unit) -> Any = { scope, _ ->
        scope.launch(Dispatchers.Main) { onNavigateToAuth() }
    }
}
