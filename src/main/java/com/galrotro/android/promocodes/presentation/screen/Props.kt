/*
 * Defines what the presentation's view produces: a loading screen, a logged-out screen, or the
 * logged-in form with its input, flags and callbacks.
 */
package com.galrotro.android.promocodes.presentation.screen

sealed interface Props {
    data object Loading : Props

    data object NotLoggedIn : Props

    data class LoggedIn(
        val codeInput: String,
        val displayState: DisplayState,
        val applyEnabled: Boolean,
        val showProgress: Boolean,
        val showAddAnother: Boolean,
        val onCodeChanged: (String) -> Unit,
        val onApplyClicked: () -> Unit,
        val onAddAnotherClicked: () -> Unit,
    ) : Props {
        /**
         * Mirrors the Model's apply states one to one, with Normal standing for Idle. Only Success
         * and ApiError carry text.
         */
        sealed interface DisplayState {
            data object Normal : DisplayState

            data class Success(
                val promoCode: String,
            ) : DisplayState

            data object Submitting : DisplayState

            data object Empty : DisplayState

            data class ApiError(
                val message: String,
            ) : DisplayState

            data object HttpError : DisplayState

            data object Unknown : DisplayState
        }
    }
}
