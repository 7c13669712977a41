/*
 * Adapters between the verification screen's state and Compose: one renders the current props with
 * a loading fallback, the other turns an optional submit handler into a keyboard action.
 */
package com.galrotro.twofactor.view.verification

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galrotro.twofactor.presentation.verification.Props

internal class TwoFactorVerificationScreenContent(
    private val back: TwoFactorVerificationComposables.OnGoBack,
    private val state: MutableState<Props?>,
) {
    /**
     * Reading state.value here makes this composable recompose whenever new props are assigned.
     */
    @Composable
    operator fun invoke() {
        // Until the first props arrive, show a loading state that still allows going back
        val props = state.value ?: Props.Loading(onGoBackClicked = back::invoke)
        TwoFactorVerificationComposables.Content(props)
    }
}

/**
 * When onSubmit is null, the keyboard action does nothing.
 */
internal fun keyboardSubmitAction(onSubmit: (() -> Unit)?): KeyboardActionScope.() -> Unit = {
    onSubmit?.invoke()
}
