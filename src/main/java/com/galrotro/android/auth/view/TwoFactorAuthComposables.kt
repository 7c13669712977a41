/*
 * Renders the two-factor code entry screen, with its title, subtitle and action button chosen by
 * the given mode. Everything except the resend countdown comes from props, and user actions go
 * back through props callbacks, most of them tagged with the identifier. In SMS mode, two effects
 * are keyed on resendCount: one restarts a one-minute countdown, and the other listens for an SMS
 * whose code is forwarded as if the user had typed it. While isLoading is true, the input is
 * read-only and every action is disabled or ignored.
 */
package com.galrotro.android.auth.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.auth.presentation.TwoFactorAuthProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.domain.common.model.auth.TwoFactorAuthMode
import kotlinx.coroutines.delay

object TwoFactorAuthComposables {

    /**
     * Holds no state of its own except the countdown. phoneNumber is read only when building the
     * SMS subtitle, and a null value there selects a fallback string.
     */
    @Composable
    internal fun TwoFactorAuthScreen(
        identifier: String,
        mode: TwoFactorAuthMode,
        phoneNumber: String?,
        props: TwoFactorAuthProps,
            ) {
        val code = props.code

        // The Unit key runs this once when the screen enters composition, not on each
        // recomposition, so a later change of mode does not report the screen again.
        LaunchedEffect(Unit) {
            props.onScreenShown(mode)
        }

        val error = props.error
        val resendCount = props.resendCount
        val isLoading = props.isLoading

        val scrollState = rememberScrollState()
        // Starts at 0, and only the SMS branch below ever changes it, so in other modes it stays
        // 0.
        val secondsRemaining = rememberSaveable { mutableIntStateOf(0) }

        // These effects only exist in composition while the mode is SMS, so leaving that mode
        // cancels both the countdown and the SMS listener.
        if (mode == TwoFactorAuthMode.SMS) {
            // Restart the resend countdown every time a code is (re)sent
            LaunchedEffect(resendCount) {
                // Each new resendCount cancels any running loop and starts again from 59. The
                // value drops by one per second, so it reaches 0 about 59 seconds later, which
                // then enables the resend button.
                secondsRemaining.intValue = 59
                while (secondsRemaining.intValue > 0) {
                    delay(1000)
                    secondsRemaining.intValue--
                }
            }

            // Keying on resendCount ties each listening session to one sent code. A null result is
            // ignored, so the current code is kept.
            SmsUserConsentEffect(
                key = resendCount,
                onResult = { receivedCode -> if (receivedCode != null) props.onCodeChange(identifier, receivedCode) },
            )
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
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
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    DesignSystemText(
                        text = stringResource(
                            when (mode) {
                                // The when has no else branch, so adding a TwoFactorAuthMode value
                                // forces a title, subtitle and button choice here.
                                TwoFactorAuthMode.APP -> R.string.sms_auth_two_fa_app_title
                                TwoFactorAuthMode.SMS -> R.string.sms_auth_two_fa_sms_title
                                TwoFactorAuthMode.PASSWORD -> R.string.sms_auth_two_fa_password_title
                            },
                        ),
                        style = DesignSystemTypography.Style.Heading3,
                        color = DesignSystemTypography.Color.Primary,
                        textAlign = TextAlign.Center,
                    )
                    val subtitle = when (mode) {
                        TwoFactorAuthMode.APP -> stringResource(R.string.sms_auth_two_fa_app_subtitle)

                        // If the SMS mode has no phone number to show, it falls back to the app
                        // subtitle string.
                        TwoFactorAuthMode.SMS -> if (phoneNumber != null) {
                            stringResource(
                                R.string.sms_auth_two_fa_sms_subtitle,
                                phoneNumber,
                            )
                        } else {
                            stringResource(R.string.sms_auth_two_fa_app_subtitle)
                        }

                        TwoFactorAuthMode.PASSWORD -> stringResource(R.string.sms_auth_two_fa_password_subtitle)
                    }

                    DesignSystemText(
                        text = subtitle,
                        style = DesignSystemTypography.Style.Text2,
                        color = DesignSystemTypography.Color.Secondary,
                        textAlign = TextAlign.Center,
                    )

                    // The null check inside is still needed because the content lambda cannot rely
                    // on the visible condition being true while it recomposes.
                    AnimatedVisibility(visible = error != null) {
                        error?.let { AuthAlertComposables.ErrorTextAlert(text = it.messageText) }
                    }
                }

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Edits are dropped while loading, in addition to the field being read-only.
                    // This guards against input arriving through paths such as autofill while a
                    // request is in flight.
                    SixDigitCodeInputComposables.SixDigitCodeInput(
                        value = code,
                        onValueChange = { newCode ->
                            if (!isLoading) {
                                props.onCodeChange(identifier, newCode)
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("Auth2fa_CodeInput"),
                        isError = error != null,
                        readOnly = isLoading,
                        type = ContentType.SmsOtpCode,
                    )

                    when (mode) {
                        // The continue button needs exactly six characters and no request in
                        // flight. For example, "12345" keeps it disabled, and "123456" enables it
                        // unless isLoading is true.
                        TwoFactorAuthMode.APP, TwoFactorAuthMode.PASSWORD -> {
                            DesignSystemTextButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .testTag("Auth2fa_ContinueButton")
                                    .shimmerLoadingOverlay(isLoading),
                                text = stringResource(R.string.continue_button),
                                style = DesignSystemButtonStyle.Primary,
                                configuration = DesignSystemControlConfiguration.rememberControlConfiguration(
                                    enabled = !isLoading && code.length == 6,
                                ),
                                onClick = { props.onConfirmCode(identifier) },
                            )
                        }

                        // SMS mode shows no continue button here; this slot holds only the resend
                        // action.
                        TwoFactorAuthMode.SMS -> {
                            DesignSystemTextButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .testTag("Auth2fa_ResendButton")
                                    .shimmerLoadingOverlay(isLoading),
                                text = when {
                                    // Label precedence is: an error first, then a running
                                    // countdown, then the plain label. For example, with
                                    // secondsRemaining at 30 and no error, the button shows the
                                    // seconds text and stays disabled; if an error is set, it
                                    // reads as resend-code and is enabled at once.
                                    error != null -> stringResource(R.string.resend_code)
                                    secondsRemaining.intValue > 0 -> stringResource(R.string.resend_in_seconds, secondsRemaining.intValue)
                                    else -> stringResource(R.string.resend)
                                },
                                style = DesignSystemButtonStyle.Primary,
                                configuration = DesignSystemControlConfiguration.rememberControlConfiguration(
                                    enabled = !isLoading && (error != null || secondsRemaining.intValue == 0),
                                ),
                                onClick = { props.onResendCodes() },
                            )
                        }
                    }

                    DesignSystemText(
                        text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text2Strong) {
                            // A hyperlink has no enabled flag, so the click itself is ignored
                            // while loading instead of the link being disabled.
                            hyperlink(action = { if (!isLoading) props.onUseBackupCodesClick(identifier) }) {
                                stringResource(R.string.sms_auth_use_backup_code)
                            }
                        },
                        modifier = Modifier.testTag("Auth2fa_UseBackupCodesLink"),
                    )
                }
            }
        }
    }
}
