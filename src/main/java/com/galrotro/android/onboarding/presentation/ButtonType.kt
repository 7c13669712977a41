package com.galrotro.android.onboarding.presentation

/**
 * The action of the onboarding's main button: [NEXT] pages on, [SIGN_UP] on the last page opens
 * sign-up.
 */
enum class ButtonType {
    NEXT,
    SIGN_UP,
}
