/*
 * Renders the password step of a sign-in flow: a heading, a subtitle that depends on whether a
 * two-factor challenge is active, a message area, a password field with a visibility toggle, a
 * continue button and a forgot-password link. The caller's props supply the error, the loading
 * flag and every callback. The typed password, the local validation error and the visibility flag
 * live in saveable state, so they survive recreation. The password is checked for emptiness before
 * onContinueClicked receives it, and each edit clears the local error and reports through
 * onInputChanged.
 */
package com.galrotro.android.auth.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.auth.presentation.AuthUiMessage
import com.galrotro.android.auth.presentation.PasswordLoginProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText

public object PasswordLoginComposables {
    /**
     * The email parameter is used only as the argument to onForgotPasswordClicked; the password is
     * never passed back except through onContinueClicked.
     */
    @Composable
    internal fun PasswordLoginScreen(
        email: String,
        props: PasswordLoginProps,
    ) {
        val error = props.error
        val isLoading = props.isLoading
        // Captured during composition because the click and IME lambdas below are not composable,
        // so they cannot read LocalResources themselves but still need getString.
        val resources = LocalResources.current

        // TextFieldValue is not saveable by default, so its Saver is given here; text and
        // selection start empty and are restored after recreation.
        var password by rememberSaveable(stateSaver = TextFieldValue.Saver) {
            mutableStateOf(TextFieldValue())
        }
        // Local validation message, already resolved to a string, kept apart from props.error;
        // null means the field has no local error.
        var passwordError by rememberSaveable { mutableStateOf<String?>(null) }
        var isPasswordVisible by rememberSaveable { mutableStateOf(false) }

        // A hard-coded PASSWORD_RESET_SENT message is confirmation, not failure: it is shown in
        // secondary colour and does not mark the field as an error, while any other non-null error
        // does both.
        val isResetPasswordSent =
            error is AuthUiMessage.HardCoded && error.hardCodedMessageType == AuthUiMessage.HardCodedMessageType.PASSWORD_RESET_SENT

        // The outer column scrolls so the field and buttons stay reachable when the content is
        // taller than the space available.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(vertical = DesignSystemTheme.dimensions.contentVerticalMargin),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    DesignSystemText(
                        text = stringResource(id = R.string.log_in_to_galrotro),
                        style = DesignSystemTypography.Style.Heading3,
                        color = DesignSystemTypography.Color.Primary,
                        textAlign = TextAlign.Center,
                    )

                    // The two-factor flag changes only this subtitle; the field, button and link
                    // behave the same either way.
                    DesignSystemText(
                        text = stringResource(
                            id = if (props.isTwoFactorChallenge) {
                                R.string.password_login_subtitle_two_factor
                            } else {
                                R.string.password_login_subtitle
                            },
                        ),
                        style = DesignSystemTypography.Style.Text2,
                        color = DesignSystemTypography.Color.Secondary,
                        textAlign = TextAlign.Center,
                    )

                    // This block and the next have opposite isResetPasswordSent conditions, so at
                    // most one shows. The inner null check leaves the content empty if error turns
                    // null while the exit animation is still composing it.
                    AnimatedVisibility(visible = isResetPasswordSent && error != null) {
                        if (error != null) {
                            DesignSystemText(
                                text = error.translate(resources = LocalResources.current),
                                style = DesignSystemTypography.Style.Text2,
                                color = DesignSystemTypography.Color.Secondary,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }

                    // Every non-null error except the reset confirmation shows here in critical
                    // colour, matching the isError rule on the field.
                    AnimatedVisibility(visible = !isResetPasswordSent && error != null) {
                        if (error != null) {
                            DesignSystemText(
                                text = error.translate(resources = LocalResources.current),
                                style = DesignSystemTypography.Style.Text2,
                                color = DesignSystemTypography.Color.Critical,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }

                Column(
                    verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    DesignSystemTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("AuthPasswordLogin_PasswordField"),
                        value = password,
                        onValueChange = {
                            password = it
                            passwordError = null
                            props.onInputChanged()
                        },
                        label = stringResource(id = R.string.password),
                        type = ContentType.Password,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                if (!isLoading && password.text.isEmpty()) {
                                    // An empty submit from the keyboard sets the required message
                                    // and skips the callback. Both branches also test isLoading,
                                    // so the IME action does nothing while a request is in flight.
                                    passwordError = resources.getString(R.string.password_required)
                                } else if (!isLoading) {
                                    passwordError = null
                                    // Only a non-empty password reaches the caller, and the local
                                    // error is cleared first so it cannot linger beside the new
                                    // request.
                                    props.onContinueClicked(password.text)
                                }
                            },
                        ),
                        visualTransformation = when {
                            isPasswordVisible -> VisualTransformation.None
                            else -> PasswordVisualTransformation()
                        },
                        isError = passwordError != null || (!isResetPasswordSent && error != null),
                        configuration = DesignSystemControlConfiguration.rememberControlConfiguration(
                            enabled = !isLoading,
                        ),
                        trailingIcon = {
                            PasswordVisibilityToggle(
                                visible = isPasswordVisible,
                                onToggle = { isPasswordVisible = !isPasswordVisible },
                            )
                        },
                    )

                    // While loading, the button is disabled through its control configuration and
                    // the shimmer overlay is applied.
                    DesignSystemTextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("AuthPasswordLogin_ContinueButton")
                            .shimmerLoadingOverlay(isShimmering = isLoading),
                        controlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(
                            enabled = !isLoading,
                        ),
                        style = DesignSystemButtonStyle.Primary,
                        text = stringResource(id = R.string.continue_button),
                        onClick = {
                            if (password.text.isEmpty()) {
                                // Unlike onDone, this check does not test isLoading; the only tie
                                // to loading is the enabled flag passed to the button. An empty
                                // password sets the required message and nothing is sent.
                                passwordError = resources.getString(R.string.password_required)
                            } else {
                                passwordError = null
                                // Same submit path as the keyboard Done action, so both entry
                                // points give the caller identical input.
                                props.onContinueClicked(password.text)
                            }
                        },
                    )

                    // Modifier order matters: clip comes before clickable so the press indication
                    // is bounded by the button shape. Padding comes after clickable, so the padded
                    // area is part of the touch target. The link is disabled while loading and
                    // hands the screen's email to the reset callback, so the user is not asked for
                    // it again.
                    DesignSystemText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(shape = DesignSystemTheme.shapes.buttonMedium)
                            .clickable(
                                enabled = !isLoading,
                                onClick = { props.onForgotPasswordClicked(email) },
                            )
                            .testTag("AuthPasswordLogin_ForgotPasswordLink")
                            .padding(horizontal = 20.dp, vertical = 10.dp),
                        text = stringResource(id = R.string.forgot_password),
                        style = DesignSystemTypography.Style.Text2Strong,
                        color = DesignSystemTypography.Color.Primary,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
