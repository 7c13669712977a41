package com.galrotro.android.auth.presentation

import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.identifier.PhoneNumber

/**
 * onClickSignUp takes, in order, email, first name, last name, password (null when not completing
 * sign-up), phone number and promo code; the terms and privacy callbacks take the locale tag.
 */
public data class SignUpProps(
    val isCompletingSignUp: Boolean,
    val onSignUpShown: () -> Unit,
    val onClickSignUp: (String, String, String, ProtectedString?, PhoneNumber?, String?) -> Unit,
    val onClickTermsOfUse: (String) -> Unit,
    val onClickPrivacyNotice: (String) -> Unit,
)
