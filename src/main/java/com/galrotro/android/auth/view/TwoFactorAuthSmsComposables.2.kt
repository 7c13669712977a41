/*
 * Renders the two-factor authentication screen for the APP, SMS and PASSWORD modes, taking all of
 * its state and callbacks from TwoFactorAuthProps: the entered code, the error, the loading flag,
 * the resend count and the handlers. On entering composition it reports the shown mode. In SMS
 * mode it also runs a resend countdown keyed to props.resendCount and listens for codes through
 * SmsUserConsentEffect. Typed or received digits go to onCodeChange together with the email. The
 * main button submits with sendCode in APP and PASSWORD modes and asks for a new SMS in SMS mode,
 * and the loading flag gates input, button enablement and the backup-code link.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.galrotro.android.auth.presentation.smsauth.TwoFactorAuthProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.domain.common.model.auth.TwoFactorAuthMode
import kotlinx.coroutines.delay

internal object TwoFactorAuthSmsComposables {

    @Composable
    internal fun TwoFactorAuthScreen(
        email: String,
        twoFactorAuthMode: TwoFactorAuthMode,
        phone: String?,
        props: TwoFactorAuthProps,
    ) {
        // Keyed on Unit, so onScreenShown fires once each time this screen enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            props.onScreenShown(twoFactorAuthMode)
        }

        val error = props.error
        val scrollState = rememberScrollState()
        // Stays 0 outside SMS mode because no effect changes it there; in SMS mode, 0 is the state
        // in which resending is allowed.
        var countdownSeconds by rememberSaveable { mutableIntStateOf(0) }

        if (twoFactorAuthMode == TwoFactorAuthMode.SMS) {
            // Restart the resend countdown every time a new code is requested
            LaunchedEffect(props.resendCount) {
                // When resendCount changes, Compose cancels the running loop and starts this one
                // again, so each request restarts at 59. For example, after the count goes from 0
                // to 1, the button shows the countdown and stays disabled for about 59 seconds
                // unless an error appears.
                countdownSeconds = 59
                while (countdownSeconds > 0) {
                    delay(1000L)
                    countdownSeconds -= 1
                }
            }
            // A code received here is forwarded exactly like a typed one; unlike the input field's
            // callback, this path does not check props.isLoading.
            SmsUserConsentEffect(props.resendCount) { code -> props.onCodeChange(email, code) }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(vertical = DesignSystemTheme.dimensions.contentVerticalMargin),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin),
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Header
                Column(
                    verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingSmall),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The when has no else branch, so a new TwoFactorAuthMode value will not
                    // compile until this, the subtitle and the button when handle it.
                    val title = when (twoFactorAuthMode) {
                        TwoFactorAuthMode.APP -> R.string.auth_2fa_app_title
                        TwoFactorAuthMode.SMS -> R.string.auth_2fa_sms_title
                        TwoFactorAuthMode.PASSWORD -> R.string.auth_2fa_password_title
                    }

                    DesignSystemText(
                        text = stringResource(title),
                        style = DesignSystemTypography.Style.Heading3,
                        color = DesignSystemTypography.Color.Primary,
                        textAlign = TextAlign.Center,
                    )

                    // Subtitle
                    val subtitle = when (twoFactorAuthMode) {
                        TwoFactorAuthMode.APP -> stringResource(R.string.auth_2fa_app_subtitle)
                        TwoFactorAuthMode.SMS -> {
                            // The SMS subtitle needs the phone as a format argument, so a null
                            // phone falls back to the app subtitle text.
                            if (phone != null) {
                                stringResource(R.string.auth_2fa_sms_subtitle, phone)
                            } else {
                                stringResource(R.string.auth_2fa_app_subtitle)
                            }
                        }

                        TwoFactorAuthMode.PASSWORD -> stringResource(R.string.auth_2fa_password_subtitle)
                    }
                    DesignSystemText(
                        text = subtitle,
                        style = DesignSystemTypography.Style.Text2,
                        color = DesignSystemTypography.Color.Secondary,
                        textAlign = TextAlign.Center,
                    )

                    // Error
                    AnimatedVisibility(
                        visible = error != null,
                    ) {
                        // During the exit animation error may already be null, so BackupCodeError
                        // is called with a nullable value.
                        BackupCodeError(error = error)
                    }
                }

                Column(
                    verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    SixDigitCodeInputComposables.SixDigitCodeInput(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("SmsAuth2fa_CodeInput"),
                        inputCode = props.code,
                        onInputChange = {
                            if (!props.isLoading) {
                                // Input changes are dropped while a request is loading, so the
                                // shown code cannot change under a pending submission.
                                props.onCodeChange(email, it)
                            }
                        },
                        isError = error != null,
                        isLoading = props.isLoading,
                    )
                    // The first branch decides which primary action is shown: submitting the code
                    // or requesting a new SMS.
                    when (twoFactorAuthMode) {
                        TwoFactorAuthMode.APP,
                        TwoFactorAuthMode.PASSWORD -> {
                            // Enabled only when not loading and exactly six characters are
                            // present, so "12345" leaves it disabled and "123456" enables it.
                            DesignSystemTextButton(
                                text = stringResource(R.string.continue_copy),
                                style = DesignSystemButtonStyle.Primary,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .testTag("SmsAuth2fa_ContinueButton")
                                    .shimmerLoadingOverlay(isLoading = props.isLoading),
                                onClick = {
                                    props.sendCode(email)
                                },
                                controlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(
                                    !props.isLoading && props.code.length == 6,
                                ),
                            )
                        }

                        TwoFactorAuthMode.SMS -> {
                            // Enabled when not loading and either an error is shown or the
                            // countdown has reached 0, so an error lets the user resend before the
                            // 59 seconds run out.
                            DesignSystemTextButton(
                                text = when {
                                    // The label picks the first match: error, then a running
                                    // countdown, then the plain resend text. An error with 30
                                    // seconds left shows the try-again label.
                                    error != null -> stringResource(R.string.auth_2fa_try_again)

                                    countdownSeconds > 0 -> stringResource(
                                        R.string.auth_signup_resend_sms_countdown,
                                        countdownSeconds
                                    )

                                    else -> stringResource(R.string.auth_signup_resend_to_send_sms)
                                },
                                style = DesignSystemButtonStyle.Primary,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .testTag("SmsAuth2fa_ResendButton")
                                    .shimmerLoadingOverlay(isLoading = props.isLoading),
                                onClick = { props.onResend() },
                                controlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(
                                    !props.isLoading && (error != null || countdownSeconds == 0),
                                ),
                            )
                        }
                    }

                    DesignSystemText(
                        modifier = Modifier.testTag("SmsAuth2fa_UseBackupCodesLink"),
                        text = buildDesignSystemAnnotatedText(
                            style = DesignSystemTypography.Style.Text2Strong,
                        ) {
                            // The backup-code link appears in every mode, and clicks on it are
                            // ignored while loading.
                            hyperlink(
                                onClick = { if (!props.isLoading) props.onUseBackupCodes(email) },
                            ) {
                                append(stringResource(R.string.auth_2fa_use_backup_codes))
                            }
                        },
                    )
                }
            }
        }
    }
}
