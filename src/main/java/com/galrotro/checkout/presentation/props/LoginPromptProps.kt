/*
 * Either hides the login prompt or shows it with a click callback that takes an untyped argument.
 */
package com.galrotro.checkout.presentation.props

internal sealed class LoginPromptProps {
    object Hidden : LoginPromptProps()
    data class ShowLoginPrompt(
        @Suppress("DataClassContainsFunctions")
        val onLoginClicked: (Any?) -> Unit,
    ) : LoginPromptProps()
}
