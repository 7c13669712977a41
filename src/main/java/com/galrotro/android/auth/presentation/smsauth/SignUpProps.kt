package com.galrotro.android.auth.presentation.smsauth

import androidx.compose.runtime.Immutable

/**
 * onClickSignUp's four Strings and two Booleans are positional, so keep the argument order.
 */
@Immutable
public data class SignUpProps(
    val onSignUpShown: () -> Unit,
    val onClickSignUp: (String, String, String, String, Boolean, Boolean) -> Unit,
    val onClickTermsOfUse: (String) -> Unit,
    val onClickPrivacyNotice: (String) -> Unit,
)
