package com.galrotro.android.auth.presentation.smsauth

import androidx.compose.runtime.Immutable
import com.galrotro.domain.common.identifier.PhoneNumber

/**
 * onClickSignUp's email, first name, last name, password, phone number and promo code are
 * positional, so keep the argument order.
 */
@Immutable
public data class SignUpProps(
    val onSignUpShown: () -> Unit,
    val onClickSignUp: (String, String, String, String, PhoneNumber?, String?) -> Unit,
    val onClickTermsOfUse: (String) -> Unit,
    val onClickPrivacyNotice: (String) -> Unit,
)
