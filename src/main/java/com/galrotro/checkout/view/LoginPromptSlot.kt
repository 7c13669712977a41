package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.LoginPromptProps

// Shows the login prompt only when it should be displayed.
@Composable
internal fun loginPromptContent(input: LoginPromptProps) {
    val inputScopedValue = input
    // Only ShowLoginPrompt draws the prompt, which receives the narrowed value. Any other
    // login state leaves this slot empty.
    if (inputScopedValue is LoginPromptProps.ShowLoginPrompt) {
        LoginPromptComposables.LoginPrompt(
            inputScopedValue
        )
    }
}
