/*
 * Renders the email step of sign-in or account creation: a heading, a subheader, an animated error
 * banner, an email field and a continue button. All inputs and callbacks come from
 * CreateAccountOrSignInProps. The composable itself keeps only two pieces of saveable state: the
 * typed email and its local helper message. Validation runs only when continue is clicked. An
 * empty or rejected email sets the helper text and withholds onContinueClick, while an accepted
 * one clears the helper text and passes the text on. Editing the field clears the helper text, and
 * isLoading disables the button and applies shimmerLoadingOverlay.
 */
package com.galrotro.android.auth.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.auth.presentation.CreateAccountOrSignInProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemHelperText
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.view.extensions.ObserveShownEventsForAnalytics
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

internal object CreateAccountOrSignInComposables {

    @Composable
    internal fun CreateAccountOrSignInContent(
        props: CreateAccountOrSignInProps,
    ) {
        // props.onScreenShown is not called directly during composition; it is handed as a block
        // to ObserveShownEventsForAnalytics, which decides when to invoke it.
        ObserveShownEventsForAnalytics {
            props.onScreenShown()
        }

        // Both messages are resolved here because stringResource is composable and cannot be
        // called inside the onClick lambda that picks between them.
        val emailErrorMessageRequired = stringResource(R.string.required_error)
        val emailErrorMessageInvalid = stringResource(R.string.invalid_email_error)

        // Null means no error; this single value also drives the field's isError flag and whether
        // the helper text is drawn. It is saveable, so it survives configuration changes.
        var emailHelperText: String? by rememberSaveable { mutableStateOf(null) }

        // The state is keyed on props.prefillEmail, so a new prefill value discards the remembered
        // state and resets the field, dropping what the user typed. A null prefill becomes empty
        // text. TextFieldValue.Saver is required because a TextFieldValue holds selection and
        // composition as well as text.
        var emailFieldState: TextFieldValue by rememberSaveable(
            props.prefillEmail,
            stateSaver = TextFieldValue.Saver,
        ) {
            mutableStateOf(
                TextFieldValue(
                    text = props.prefillEmail.orEmpty(),
                ),
            )
        }

        // The outer column scrolls vertically, so content taller than the screen stays reachable.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
                ),
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 20.dp,
                    ),
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                DesignSystemText(
                    text = stringResource(id = R.string.sign_in_or_create_account),
                    style = DesignSystemTypography.Style.Heading2,
                    textAlign = TextAlign.Center,
                )

                // A non-null props.message replaces the default subheader.
                DesignSystemText(
                    text = props.message?.text()
                        ?: stringResource(id = R.string.sign_in_or_create_account_subheader),
                    style = DesignSystemTypography.Style.Text2,
                    color = DesignSystemTypography.Color.Secondary,
                    textAlign = TextAlign.Center,
                )

                // the error message is only shown while there is an error
                AnimatedVisibility(visible = props.error != null) {
                    // The safe call is needed because AnimatedVisibility keeps this content
                    // composed while it animates out, and by then props.error is already null.
                    AuthErrorMessage(
                        messageText = props.error?.messageText,
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 20.dp,
                    ),
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
                horizontalAlignment = Alignment.Start,
            ) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // Each edit stores the full TextFieldValue and clears the helper text. An
                    // error therefore vanishes as soon as the user types and can only return on
                    // the next continue click.
                    DesignSystemTextField(
                        value = emailFieldState,
                        onValueChange = { value ->
                            emailFieldState = value
                            emailHelperText = null
                        },
                        type = ContentType.Username + ContentType.EmailAddress,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("AuthCreateAccountOrSignIn_EmailField"),
                        label = stringResource(R.string.email),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                        ),
                        isError = emailHelperText.isNotNullOrEmpty(),
                    )

                    // The helper text appears below the field only while it is non-null, in the
                    // critical colour.
                    emailHelperText?.let {
                        DesignSystemHelperText(
                            text = it,
                            color = DesignSystemTypography.Color.Critical,
                        )
                    }
                }

                // The button is disabled while props.isLoading is true, which blocks repeat
                // submissions during a request.
                val controlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(
                    enabled = !props.isLoading,
                )

                DesignSystemTextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(
                            tag = "AuthCreateAccountOrSignIn_ContinueButton",
                        )
                        .shimmerLoadingOverlay(props.isLoading),
                    text = stringResource(id = R.string.continue_button),
                    style = DesignSystemButtonStyle.Primary,
                    controlConfiguration = controlConfiguration,
                    onClick = {
                        val validEmail = emailFieldState.text.isEmailValid()

                        emailHelperText = when {
                            // The text is checked untrimmed. For example, "" fails and is empty,
                            // so it gets the required message. "abc" fails but is not empty, so it
                            // gets the invalid message. A field holding only spaces is not empty
                            // here either, so it gets the invalid message if isEmailValid rejects
                            // it.
                            !validEmail && emailFieldState.text.isEmpty() -> emailErrorMessageRequired
                            !validEmail -> emailErrorMessageInvalid
                            // in every other case, we reset the state showing no helper text
                            else -> null
                        }
                        // only continue with a valid email
                        if (validEmail) {
                            // The raw field text is passed on as typed, without trimming.
                            props.onContinueClick(emailFieldState.text)
                        }
                    },
                )
            }
        }
    }
}
