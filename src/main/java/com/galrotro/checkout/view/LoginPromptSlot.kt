package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import com.galrotro.checkout.presentation.props.LoginPromptProps

// Shows the login prompt only when it should be displayed.
internal class LoginPromptSlot(
    private val input: LoginPromptProps,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override operator fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val inputScopedValue = input
        // Only ShowLoginPrompt draws the prompt, which receives the narrowed value. Any other
        // login state leaves this slot empty.
        if (inputScopedValue is LoginPromptProps.ShowLoginPrompt) {
            LoginPromptComposables.LoginPrompt(
                inputScopedValue,
                composer,
                56
            )
        }
    }
}
