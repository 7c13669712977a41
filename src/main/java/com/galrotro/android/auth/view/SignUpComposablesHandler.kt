/*
 * Bundles the one-argument callbacks of the sign-up and sign-in screens, picking one by kind and
 * casting the two captured values and the argument to what that branch expects. The branches open
 * a hyperlink, shape the back stack for a navigation, filter backup-code input, pick a country,
 * route terms links, read an SMS code from a consent result and forward two-factor input. Branch 0
 * returns the browser callback's result, and all other branches fall through to return Unit.
 */
package com.galrotro.android.auth.view

import android.content.Context
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.galrotro.android.auth.presentation.AuthNavRoute
import com.galrotro.android.auth.presentation.BackupCodeProps
import com.galrotro.android.auth.presentation.SignUpProps
import com.galrotro.android.auth.presentation.TwoFactorAuthProps
import com.galrotro.android.design.compose.component.control.CountryOption
import com.galrotro.android.design.compose.component.text.DesignSystemMarkdownSpan
import com.galrotro.domain.common.constraint.ProtectedString

class SignUpComposablesHandler(
    val first: Any?,
    val second: Any?,
    val kind: Byte
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val onBrowserNavigation = first as (String) -> Unit
                val hyperlink = second as DesignSystemMarkdownSpan.Hyperlink

                return onBrowserNavigation(hyperlink.url)
            }

            1 -> {
                val authNavRoute = first as AuthNavRoute
                val navController = second as NavHostController
                val options = it as NavOptionsBuilder

                // Email, Finish and a SignUp route with isCompletingSignUp set pop up to the
                // graph's own id inclusively, which clears the whole back stack so back cannot
                // return to earlier auth screens.
                when (authNavRoute) {
                    AuthNavRoute.Email -> options.popUpTo(
                        id = navController.graph.id,
                        popUpToBuilder = { inclusive = true }
                    )

                    AuthNavRoute.Finish -> options.popUpTo(
                        id = navController.graph.id,
                        popUpToBuilder = { inclusive = true }
                    )

                    // These routes keep the back stack as it is
                    is AuthNavRoute.OtpVerification,
                    is AuthNavRoute.PasswordLogin,
                    is AuthNavRoute.TwoFactorAuth,
                    is AuthNavRoute.BackupCode -> {}

                    is AuthNavRoute.SignUp -> {
                        if (authNavRoute.isCompletingSignUp) {
                            options.popUpTo(
                                id = navController.graph.id,
                                popUpToBuilder = { inclusive = true }
                            )
                        }
                    }
                }
            }

            2 -> {
                val props = first as BackupCodeProps
                val currentTextFieldValue = second as MutableState<TextFieldValue>
                val newValue = it as TextFieldValue

                // Accept any alphanumeric character for backup codes
                val filtered = newValue.text
                    .filter { char -> char.isLetterOrDigit() }
                    .take(24) // Limit to 24 characters

                // Example: typing "ab-12 cd" filters to "ab12cd", and because the text changed,
                // the cursor moves to the end at index 6. isLetterOrDigit also accepts non-ASCII
                // letters and digits, and anything past 24 characters is cut off.
                val finalValue = if (filtered != newValue.text) {
                    newValue.copy(
                        text = filtered,
                        selection = TextRange(filtered.length)
                    )
                } else {
                    // Input that passes the filter unchanged keeps its own selection and
                    // composition range.
                    newValue
                }

                currentTextFieldValue.value = finalValue
                // The error is cleared on every edit, even when filtering rejected all of the new
                // characters.
                props.clearError()
            }

            3 -> {
                val spengoFocusRequester = first as FocusRequester
                val setSelectedCountry = second as MutableState<CountryOption?>
                val country = it as CountryOption

                spengoFocusRequester.requestFocus()
                setSelectedCountry.value = country
            }

            4 -> {
                val props = first as SignUpProps
                val authUrl = second as String
                val uri = it as String

                // Only these two exact URIs are handled, and both callbacks receive authUrl rather
                // than the clicked URI. Any other link is logged and ignored.
                when (uri) {
                    "galrotro://terms" -> props.onClickTermsOfUse.invoke(authUrl)
                    "galrotro://privacy" -> props.onClickPrivacyNotice.invoke(authUrl)
                    else -> Log.w("SignUpComposables", "Unhandled terms link URI: $uri")
                }
            }

            5 -> {
                val context = first as Context
                val currentOtpValue = second as State<(String) -> Unit>
                val result = it as ActivityResult

                // Regex to extract the code from the SMS message
                val regex = smsOtpCodeRegex

                // Nothing is forwarded when the result has no data, no message extra or no regex
                // match. Only the first match is used, and the callback is read from State at this
                // moment, so the latest lambda runs.
                result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { message ->
                    regex.find(message)?.value?.let { code ->
                        currentOtpValue.value.invoke(code)
                    }
                }

                // Register for the next SMS code
                val client = SmsRetriever.getClient(context)
                // Consent is restarted after every result, whether or not a code was found. The
                // null sender means messages from any number are considered.
                client.startSmsUserConsent(null)
            }

            else -> {
                // Handle code input changes
                val props = first as TwoFactorAuthProps
                val email = second as String
                val input = it as String

                // Update the input
                props.onCodeChange.invoke(email, input)

                // Auto-submit when 6 characters are entered
                if (input.length == 6) {
                    // Confirm runs only when the length is exactly 6, so a seventh character does
                    // not submit again, while pasting six characters at once submits right away.
                    // onCodeChange always runs before it.
                    props.onConfirmCode.invoke(
                        email
                    )
                }
            }
        }
        return Unit
    }
}
