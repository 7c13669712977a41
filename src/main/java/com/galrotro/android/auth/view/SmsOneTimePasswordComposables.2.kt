/*
 * Shows the one-time-code verification screen for whichever channel the props say is active, SMS
 * or email. OtpVerificationLanding picks the title, subtitle and bottom links for that channel and
 * passes them as lambdas to OtpVerificationScreen, which owns the resend countdown, the scroll
 * state and the code input that submits itself once it is full. The bottom links come from
 * OtpBottomActions, a two-link row, or from PasswordOnlyBottomAction. Each user action goes back
 * through OtpVerificationProps callbacks with the email attached. While SMS is active, an SMS
 * consent effect feeds received codes into the same change and submit callbacks.
 */
package com.galrotro.android.auth.view

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.auth.presentation.AuthUiMessage
import com.galrotro.android.auth.presentation.smsauth.OtpChannel
import com.galrotro.android.auth.presentation.smsauth.OtpVerificationProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.domain.common.constraint.ProtectedString
import kotlinx.coroutines.delay

/**
 * Groups the screen's composables; only SmsBottomActions, EmailBottomActions and
 * OtpVerificationLanding can be used outside this object.
 */
internal object SmsOneTimePasswordComposables {

    /**
     * Links for the SMS channel: switch delivery to email, or fall back to the password. It only
     * supplies the label and test tag to the shared two-link row.
     */
    @Composable
    internal fun SmsBottomActions(
        isLoading: Boolean,
        onSendToEmail: () -> Unit,
        onUsePassword: () -> Unit,
    ) {
        OtpBottomActions(
            isLoading = isLoading,
            label = stringResource(R.string.email_enter_otp_send_email),
            testTag = "AuthSmsOtp_SendToEmailLink",
            onFirstAction = onSendToEmail,
            onSecondAction = onUsePassword,
        )
    }

    /**
     * Mirror of SmsBottomActions for the email channel, offering a switch to the phone instead;
     * the second link is still the password fallback.
     */
    @Composable
    internal fun EmailBottomActions(
        isLoading: Boolean,
        onSendToPhone: () -> Unit,
        onUsePassword: () -> Unit,
    ) {
        OtpBottomActions(
            isLoading = isLoading,
            label = stringResource(R.string.email_enter_otp_send_phone),
            testTag = "AuthSmsOtp_SendToPhoneLink",
            onFirstAction = onSendToPhone,
            onSecondAction = onUsePassword,
        )
    }

    /**
     * Two links of equal width in one row with a thin divider between them. Both stop reacting to
     * taps while isLoading is true. The second link is always the password link with a fixed test
     * tag, so only the first link's text, tag and action change per channel.
     */
    @Composable
    private fun OtpBottomActions(
        isLoading: Boolean,
        label: String,
        testTag: String,
        onFirstAction: () -> Unit,
        onSecondAction: () -> Unit,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) on both texts splits the row evenly around the divider. clip comes before
            // clickable so the press ripple stays inside the small-button shape.
            DesignSystemText(
                text = label,
                style = DesignSystemTypography.Style.Text2Strong,
                color = DesignSystemTypography.Color.Primary,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .weight(1f)
                    .clip(DesignSystemTheme.shapes.buttonSmall)
                    .clickable(enabled = !isLoading, onClick = onFirstAction)
                    .testTag(testTag),
            )
            // Vertical divider 1dp wide and 16dp tall, with horizontal padding so neither link
            // touches it.
            Box(
                modifier = Modifier
                    .padding(horizontal = DesignSystemTheme.dimensions.contentHorizontalSpacingSmall)
                    .width(1.dp)
                    .height(16.dp)
                    .background(DesignSystemTheme.colors.divider, RectangleShape),
            )
            DesignSystemText(
                text = stringResource(R.string.email_enter_otp_use_password),
                style = DesignSystemTypography.Style.Text2Strong,
                color = DesignSystemTypography.Color.Primary,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .weight(1f)
                    .clip(DesignSystemTheme.shapes.buttonSmall)
                    .clickable(enabled = !isLoading, onClick = onSecondAction)
                    .testTag("AuthSmsOtp_UsePasswordLink"),
            )
        }
    }

    /**
     * Bottom action with only the use-password link and no divider, for email
     * verification when the channel can't be switched to SMS.
     */
    @Composable
    private fun PasswordOnlyBottomAction(
        isLoading: Boolean,
        onUsePassword: () -> Unit,
    ) {
        // Fills the full width because nothing shares the row. It uses the same test tag as the
        // password link in the two-link row, so tests find it on either layout.
        DesignSystemText(
            text = stringResource(R.string.email_enter_otp_use_password),
            style = DesignSystemTypography.Style.Text2Strong,
            color = DesignSystemTypography.Color.Primary,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .clip(DesignSystemTheme.shapes.buttonSmall)
                .clickable(enabled = !isLoading, onClick = onUsePassword)
                .testTag("AuthSmsOtp_UsePasswordLink"),
        )
    }

    /**
     * Entry point for the verification screen. email is not stored anywhere; it is captured in
     * every callback wrapper so submit, resend, channel switch and password fallback all receive
     * it.
     */
    @Composable
    internal fun OtpVerificationLanding(
        email: String,
        props: OtpVerificationProps,
    ) {
        val activeChannel = props.channel
        // Keyed on the channel, so onScreenShown runs on first composition and again after each
        // channel switch, not on every recomposition.
        LaunchedEffect(activeChannel) {
            props.onScreenShown()
        }

        // Auto-fill via SMS User Consent: listen for an incoming OTP message.
        // If it arrives, populate the code and auto-submit once it is complete.
        if (activeChannel == OtpChannel.Sms) {
            // Composed only while SMS is active; switching to email removes it from composition.
            // Every received code updates the field, but only a code exactly 6 characters long is
            // submitted. A 4-character result just fills the input.
            SmsUserConsentEffect(
                lastOtpSentAtMillis = props.lastOtpSentAtMillis,
                onCodeReceived = { receivedCode ->
                    props.onCodeChanged(receivedCode)
                    if (receivedCode.length == 6) {
                        props.onSubmitCode(email, ProtectedString(receivedCode))
                    }
                },
            )
        }

        // An exhaustive when with no else branch, so adding a channel makes this stop compiling
        // until it gets a title.
        val title = when (activeChannel) {
            OtpChannel.Sms -> stringResource(R.string.login_otp_check_phone_title)
            OtpChannel.Email -> stringResource(R.string.email_enter_otp_title)
        }

        // Channel-specific pieces go in as lambdas. Submit is wrapped so the screen deals only in
        // the raw String, while the props get the email and a ProtectedString.
        OtpVerificationScreen(
            title = title,
            subtitle = {
                AnimatedContent(
                    targetState = activeChannel,
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = "OtpSubtitle",
                ) { channel ->
                    when (channel) {
                        // Builds the subtitle in two colours: the sent-to prefix in secondary
                        // text, then the masked number in primary. For example, phoneLastTwoDigits
                        // "42" gives " **42", and null gives just " **".
                        OtpChannel.Sms -> DesignSystemText(
                            text = buildDesignSystemAnnotatedText(
                                typography = DesignSystemTypography.Style.Text1,
                            ) {
                                color(color = DesignSystemTheme.colors.textSecondary) {
                                    "${stringResource(R.string.login_otp_code_sent_to_phone_prefix)} "
                                }
                                color(color = DesignSystemTheme.colors.textPrimary) {
                                    " **${props.phoneLastTwoDigits ?: ""}"
                                }
                            },
                            textAlign = TextAlign.Center,
                        )
                        // The email address is inserted into the check-inbox format string.
                        OtpChannel.Email -> DesignSystemText(
                            text = stringResource(R.string.email_enter_otp_check_inbox, email),
                            style = DesignSystemTypography.Style.Text1,
                            color = DesignSystemTypography.Color.Secondary,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            },
            code = props.code,
            onCodeChanged = props.onCodeChanged,
            onSubmitCode = { code: String -> props.onSubmitCode(email, ProtectedString(code)) },
            isLoading = props.isLoading,
            error = props.error,
            lastOtpSentAtMillis = props.lastOtpSentAtMillis,
            onResendCode = { props.onResendCode(email) },
            bottomActions = {
                AnimatedContent(
                    targetState = activeChannel,
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = "OtpBottomActions",
                ) { channel ->
                    when (channel) {
                        // Both channels call the same onSwitchChannel(email); which direction the
                        // switch goes is left to the props, not decided here.
                        OtpChannel.Sms -> SmsBottomActions(
                            isLoading = props.isLoading,
                            onSendToEmail = { props.onSwitchChannel(email) },
                            onUsePassword = { props.onUsePassword(email) },
                        )

                        // When SMS can't be sent, the row shrinks to the single password link and
                        // the divider disappears.
                        OtpChannel.Email -> if (props.canSendSmsOtp) {
                            // SMS can be sent, so switching to the phone is offered.
                            EmailBottomActions(
                                isLoading = props.isLoading,
                                onSendToPhone = { props.onSwitchChannel(email) },
                                onUsePassword = { props.onUsePassword(email) },
                            )
                        } else {
                            // SMS can't be sent; only offer the password fallback.
                            PasswordOnlyBottomAction(
                                isLoading = props.isLoading,
                                onUsePassword = { props.onUsePassword(email) },
                            )
                        }
                    }
                }
            },
        )
    }

    /**
     * Lays out the verification form. Apart from the countdown and the scroll position it holds no
     * state: the code, the loading flag and the error all come from the caller.
     */
    @Composable
    private fun OtpVerificationScreen(
        title: String,
        subtitle: @Composable () -> Unit,
        code: String,
        onCodeChanged: (String) -> Unit,
        onSubmitCode: (String) -> Unit,
        isLoading: Boolean,
        error: AuthUiMessage?,
        lastOtpSentAtMillis: Long?,
        onResendCode: () -> Unit,
        bottomActions: @Composable () -> Unit,
    ) {
        // Seconds left before resend is allowed; 0 means resend is available. It stays 0 until a
        // positive send time arrives.
        val countdownSeconds = remember { mutableIntStateOf(0) }
        val scrollState = rememberScrollState()
        // Keyed on the send time, so a new send cancels the running loop and starts a fresh one. A
        // null or non-positive time leaves the countdown where it is.
        LaunchedEffect(lastOtpSentAtMillis) {
            val sentAt = lastOtpSentAtMillis ?: return@LaunchedEffect
            if (sentAt <= 0L) return@LaunchedEffect
            while (true) {
                // Integer division drops the fraction. 10.4 s after sending, elapsed is 10, so
                // remaining is 60 - 1 - 10 = 49.
                val elapsed = (System.currentTimeMillis() - sentAt) / 1000
                // The window is 59 seconds from the send, and maxOf keeps a send time older than
                // that, or a clock moved forward, from going negative.
                val remaining = maxOf(0L, 60L - 1L - elapsed).toInt()
                countdownSeconds.intValue = remaining
                // The loop ends once the count reaches 0, so no ticks run until the next send.
                if (remaining <= 0) break
                delay(1000L)
            }
        }
        // Scrolls vertically so the whole form can still be reached when the screen is too short
        // to show it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(vertical = DesignSystemTheme.dimensions.contentVerticalMargin),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
            ) {
                // -- Title + Subtitle --
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingSmall),
                ) {
                    DesignSystemText(
                        text = title,
                        style = DesignSystemTypography.Style.Heading3,
                        color = DesignSystemTypography.Color.Primary,
                        textAlign = TextAlign.Center,
                    )
                    subtitle()
                }

                // IntrinsicSize.Min sizes this column to the largest minimum width of its
                // children. The error, the input and the button, which all use fillMaxWidth, then
                // line up at that width.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
                    modifier = Modifier.width(IntrinsicSize.Min),
                ) {
                    // -- Error message --
                    AnimatedVisibility(visible = error != null) {
                        // AnimatedVisibility keeps this content while it fades out, after error
                        // has already turned null, so AuthErrorMessage takes a nullable message.
                        AuthErrorMessage(message = error)
                    }

                    // -- 6-digit code input --
                    SixDigitCodeInputComposables.SixDigitCodeInput(
                        code = code,
                        onCodeChanged = { newCode ->
                            onCodeChanged(newCode)
                            if (newCode.length == 6 && !isLoading) {
                                // Submits automatically as soon as the sixth character is entered.
                                // The !isLoading check stops a second submit while a request is
                                // already in flight.
                                onSubmitCode(newCode)
                            }
                        },
                        hasError = error != null,
                        isLoading = isLoading,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("AuthSmsOtp_CodeInput"),
                    )

                    // -- Resend Code --
                    DesignSystemTextButton(
                        text = when {
                            // Label priority is: error first, then cooldown, then plain resend.
                            // Every label calls onResendCode. The button is enabled only when not
                            // loading, and then either when there is an error, even during a
                            // cooldown, or when the countdown has reached 0.
                            error != null -> stringResource(R.string.auth_back_to_email)
                            countdownSeconds.intValue > 0 -> stringResource(R.string.login_platform_select_resend_cooldown, countdownSeconds.intValue)
                            else -> stringResource(R.string.login_platform_select_resend)
                        },
                        style = DesignSystemButtonStyle.Primary,
                        onClick = onResendCode,
                        configuration = DesignSystemControlConfiguration.rememberControlConfiguration(
                            !isLoading && (error != null || countdownSeconds.intValue == 0),
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("AuthSmsOtp_ResendButton")
                            .shimmerLoadingOverlay(isLoading = isLoading),
                    )

                    // The bottom links sit in the same intrinsic-width column, so their row
                    // matches the width of the input above.
                    bottomActions()
                }
            }
        }
    }
}
