package com.galrotro.android.auth.presentation

/**
 * The four Strings and two Booleans are positional, and a swap still compiles.
 */
public data class SignUpProps(
    val isCompletingSignUp: Boolean,
    val onSignUpShown: () -> Unit,
    val onClickSignUp: (String, String, String, String, Boolean, Boolean) -> Unit,
    val onClickTermsOfUse: (Boolean) -> Unit,
    val onClickPrivacyNotice: (Boolean) -> Unit,
)
