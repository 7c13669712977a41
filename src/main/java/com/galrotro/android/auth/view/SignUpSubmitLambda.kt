/*
 * Validates the sign-up form when submit is tapped and, only if every check passes and the terms
 * are agreed, hands the values to SignUpProps.onClickSignUp. Each failing field gets its own
 * message in its paired error state. The checks keep running after a failure, so all messages
 * appear at once. Password rules apply only while props.isCompletingSignUp is true; otherwise the
 * password is sent as null, and nothing happens while isSubmitting is true.
 */
package com.galrotro.android.auth.view

import android.content.res.Resources
import android.telephony.PhoneNumberUtils
import android.util.Patterns

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.galrotro.android.R
import com.galrotro.android.auth.presentation.SignUpProps
import com.galrotro.android.design.compose.component.control.CountryOption
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.identifier.PhoneNumber

class SignUpSubmitLambda(
    val isSubmitting: Boolean,
    val resources: Resources,
    val props: SignUpProps,
    val emailState: MutableState<TextFieldValue>,
    val emailError: MutableState<String?>,
    val phoneState: MutableState<TextFieldValue>,
    val countryState: MutableState<CountryOption>,
    val phoneError: MutableState<String?>,
    val firstRequiredState: MutableState<TextFieldValue>,
    val firstRequiredError: MutableState<String?>,
    val secondRequiredState: MutableState<TextFieldValue>,
    val secondRequiredError: MutableState<String?>,
    val passwordState: MutableState<TextFieldValue>,
    val passwordError: MutableState<String?>,
    val agreedState: MutableState<Boolean>,
    val agreeError: MutableState<String?>,
    val promoCodeState: MutableState<TextFieldValue>,
) : () -> Unit {
    override fun invoke() {
        val isCompletingSignUp = props.isCompletingSignUp
        // isSubmitting is fixed at construction, so a new instance is needed to reflect a changed
        // submitting flag.
        if (!isSubmitting) {
            var hasError = false
            // Empty email gets the required message; non-empty text must fully match the platform
            // email pattern.
            if (emailState.value.annotatedString.text.isEmpty()) {
                emailError.value = resources.getString(R.string.required_error)
                hasError = true
            } else if (!Patterns.EMAIL_ADDRESS.matcher(emailState.value.annotatedString.text)
                    .matches()
            ) {
                emailError.value = resources.getString(R.string.invalid_email_error)
                hasError = true
            }
            // Formatting runs even for an empty field. The country option's name is passed as the
            // default country code, and a null result means the number could not be put into E.164
            // form.
            val formattedPhone =
                PhoneNumberUtils.formatNumberToE164(
                    phoneState.value.annotatedString.text,
                    countryState.value.name,
                )
            // Phone is optional: only non-empty input that fails formatting counts as an error.
            if (phoneState.value.annotatedString.text.isNotEmpty() && formattedPhone == null) {
                phoneError.value =
                    resources.getString(R.string.invalid_phone_number_error)
                hasError = true
            }
            if (firstRequiredState.value.annotatedString.text.isEmpty()) {
                firstRequiredError.value = resources.getString(R.string.required_error)
                hasError = true
            }
            if (secondRequiredState.value.annotatedString.text.isEmpty()) {
                secondRequiredError.value = resources.getString(R.string.required_error)
                hasError = true
            }
            if (isCompletingSignUp) {
                // Password rules are checked in order and only the first failure is shown. For
                // example, "abcdefgh" passes the length check but fails the uppercase check, while
                // "Abcdefg1" reaches the special-character check and fails it.
                if (passwordState.value.annotatedString.text.isEmpty()) {
                    passwordError.value = resources.getString(R.string.required_error)
                    hasError = true
                } else if (passwordState.value.annotatedString.text.length < 8) {
                    passwordError.value =
                        resources.getString(R.string.password_must_be_at_least_8_characters_long)
                    hasError = true
                } else if (passwordState.value.annotatedString.text.none { it.isUpperCase() }) {
                    passwordError.value =
                        resources.getString(R.string.password_must_contain_at_least_one_uppercase_letter)
                    hasError = true
                } else if (passwordState.value.annotatedString.text.none { it.isDigit() }) {
                    passwordError.value =
                        resources.getString(R.string.password_must_contain_at_least_one_number)
                    hasError = true
                } else if (passwordState.value.annotatedString.text.none { it in "!@#$%^&*()-+_=,.?\":{}|<>" }) {
                    passwordError.value =
                        resources.getString(R.string.password_must_contain_at_least_one_special_character)
                    hasError = true
                }
            }
            // A missing agreement shows its message and blocks submission even when every field is
            // valid; error messages set by the checks above stay visible.
            if (!agreedState.value) {
                agreeError.value = resources.getString(R.string.please_agree_to_continue)
            } else if (!hasError) {
                // Arguments are the raw field text, with two exceptions. The password is wrapped
                // in ProtectedString, and the phone is sent as a PhoneNumber built from the E.164
                // string, or null when formatting gave nothing.
                props.onClickSignUp(
                    emailState.value.annotatedString.text,
                    firstRequiredState.value.annotatedString.text,
                    secondRequiredState.value.annotatedString.text,
                    if (isCompletingSignUp) ProtectedString(passwordState.value.annotatedString.text) else null,
                    formattedPhone?.let(::PhoneNumber),
                    promoCodeState.value.annotatedString.text,
                )
            }
        }
    }
}
