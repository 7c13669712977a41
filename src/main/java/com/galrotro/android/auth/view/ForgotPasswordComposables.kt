/*
 * Two Compose screens make up the forgot-password flow: an entry screen that collects an email and
 * a confirmation screen that leads back to login. The entry screen keeps the field value and its
 * error message as local state. Validation runs only when the send button is pressed, and any edit
 * clears a shown error. On success it calls props.onForgotPasswordSubmit with the current
 * activity, then passes the typed email to the navigation callback. Both screens use the same
 * scrolling, padded column with centred vertical spacing.
 */
package com.galrotro.android.auth.view

import android.text.InputType
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.platform.testTag
import com.galrotro.android.auth.presentation.AuthProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal object ForgotPasswordComposables {
    @Composable
    internal fun ForgotPassword(
        email: String,
        onNavigateToResetPasswordSent: (String) -> Unit,
        onUserClickedBackToLogin: (String) -> Unit,
        props: AuthProps.ForgotPasswordProps,
    ) {
        // The context is read during composition so the button's click lambda can capture it and
        // later resolve the activity handed to the submit call.
        val context = LocalContext.current

        var emailText by rememberSaveable(stateSaver = TextFieldValue.Saver) {
            mutableStateOf(
                TextFieldValue(
                    text = email,
                    selection = TextRange(email.length)
                )
            )
        }

        // Plain remember is used here, not rememberSaveable, so an error message is lost on
        // recreation while the typed text is kept; null means no error is shown.
        var emailError: String? by remember { mutableStateOf<String?>(null) }

        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin,
                    vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
                ),
            verticalArrangement = Arrangement.spacedBy(
                space = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                alignment = Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.Start
        ) {
            DesignSystemText(
                text = stringResource(id = R.string.authentication_forgot_password_headline),
                style = DesignSystemTypography.Style.Heading4,
                color = DesignSystemTypography.Color.Primary,
            )

            DesignSystemText(
                text = stringResource(id = R.string.auth_forgot_password_helper_text),
                style = DesignSystemTypography.Style.Text1,
                color = DesignSystemTypography.Color.Primary
            )

            // Every keystroke replaces the stored value and clears emailError, so a validation
            // message stays visible only until the user edits the field again.
            AutofillTextInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("AuthForgotPassword_EmailField"),
                value = emailText,
                onValueChange = {
                    emailText = it
                    emailError = null
                },
                label = "Email Address",
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                autofillHint = View.AUTOFILL_HINT_EMAIL_ADDRESS,
                hasFocus = false,
                validationError = emailError,
            )

            DesignSystemTextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("AuthForgotPassword_SendInstructionsButton"),
                text = stringResource(id = R.string.authentication_password_reset_send_instructions_cta_text),
                style = DesignSystemButtonStyle.Primary,
                onClick = {
                    run {
                        // The validator's result is stored straight into state, so a non-null
                        // message shows under the field through validationError on the next
                        // recomposition.
                        emailError = props.forgotPasswordEmailValidate(emailText.text)

                        // Submission and navigation are both gated on a null result; with an
                        // invalid email neither callback runs and only the error is shown.
                        if (emailError == null) {
                            // The submit call comes before navigation, so onForgotPasswordSubmit
                            // has already returned by the time the screen is told to move on.
                            props.onForgotPasswordSubmit(context.contextActivity())
                            // The raw field text is forwarded as typed, with no trimming or
                            // normalising, which is the same string that was validated.
                            onNavigateToResetPasswordSent.invoke(emailText.text)
                        }
                    }
                }
            )

            DesignSystemText(
                modifier = Modifier.testTag("AuthForgotPassword_BackToLoginLink"),
                text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text3) {
                    // The back link passes the field's current text rather than the initial email
                    // parameter, so edits made on this screen go back with the user.
                    hyperlink(
                        onClick = { onUserClickedBackToLogin.invoke(emailText.text) }
                    ) {
                        append("Remembered your password? Back to login")
                    }
                },
            )
        }
    }

    /**
     * Stateless confirmation screen; its callback takes no argument, so no email is carried back
     * to login from here, unlike ForgotPassword's back link.
     */
    @Composable
    internal fun ResetPasswordSent(
        onUserClickedBackToLogin: () -> Unit,
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(
                    rememberScrollState()
                )
                .padding(
                    horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin,
                    vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
                ),
            verticalArrangement = Arrangement.spacedBy(
                space = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                alignment = Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.Start
        ) {
            DesignSystemText(
                text = stringResource(id = R.string.authentication_check_your_email),
                style = DesignSystemTypography.Style.Heading4,
                color = DesignSystemTypography.Color.Primary
            )

            DesignSystemText(
                text = stringResource(id = R.string.authentication_an_email_has_been_sent_with_instructions),
                style = DesignSystemTypography.Style.Text1,
                color = DesignSystemTypography.Color.Primary
            )

            DesignSystemText(
                text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text3) {
                    hyperlink(
                        onClick = { onUserClickedBackToLogin() }
                    ) {
                        append("Back to Login")
                    }
                },
                color = DesignSystemTypography.Color.Primary
            )
        }
    }
}
