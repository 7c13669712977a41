/*
 * Renders the one-time-code verification screen for SMS and email sign-in and routes user actions
 * to the callbacks in OtpVerificationProps. OtpVerificationLanding picks the texts for the channel
 * and builds the subtitle and footer slots. It passes them to OtpVerificationScreen, which owns
 * the resend countdown, digit filtering and auto-submit. Both a completed code and an SMS consent
 * result go through the same three calls: onCodeFilled, onTrackOtpSubmitted, then onSubmitCode.
 * OtpBottomActions turns the channel and flags into zero to two footer links. OtpBottomActionRow
 * lays them out with dividers and disables them while loading.
 */
package com.galrotro.android.auth.view

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.auth.presentation.AuthUiMessage
import com.galrotro.android.auth.presentation.OtpChannel
import com.galrotro.android.auth.presentation.OtpUxLoginMethod
import com.galrotro.android.auth.presentation.TooltipSource
import com.galrotro.android.auth.presentation.OtpVerificationProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText
import kotlinx.coroutines.delay

internal object OneTimePasswordComposables {

    @Composable
    internal fun OtpVerificationLanding(
        identifier: String,
        props: OtpVerificationProps,
    ) {
        val channel = props.channel
        val isPostSignUpVerification = props.isPostSignUpVerification

        // Keyed on the channel, so the source is reported on first composition and again each time
        // the channel changes, not on every recomposition.
        LaunchedEffect(channel) {
            props.onSourceAnnotationReported?.invoke(TooltipSource.OTP_VERIFICATION)
        }

        // Only composed for SMS, so switching to email removes this effect. Keying on
        // lastOtpSentAtMillis restarts it for each new send. A null code, or one that arrives
        // while a request is loading, is dropped.
        if (channel == OtpChannel.Sms) {
            SmsUserConsentEffect(
                key = props.lastOtpSentAtMillis,
                onResult = { code ->
                    if (code != null && !props.isLoading) {
                        // Same order as the manual path below: update the field, track, then
                        // submit, so the input shows the code before verification starts.
                        props.onCodeFilled(code)
                        props.onTrackOtpSubmitted(props.channel.toOtpUxLoginMethod())
                        props.onSubmitCode(identifier, code)
                    }
                },
            )
        }

        // Four possible titles: the channel chooses SMS or email, and isPostSignUpVerification
        // chooses the sign-up wording over the sign-in wording.
        val title =
            when (channel) {
                OtpChannel.Sms ->
                    if (isPostSignUpVerification) {
                        stringResource(R.string.signup_sms_otp_title)
                    } else {
                        stringResource(R.string.sms_otp_title)
                    }
                OtpChannel.Email ->
                    if (isPostSignUpVerification) {
                        stringResource(R.string.signup_email_otp_title)
                    } else {
                        stringResource(R.string.email_otp_title)
                    }
            }

        OtpVerificationScreen(
            title = title,
            subtitleContent = {
                when (props.channel) {
                    // The SMS subtitle formats the raw identifier into the string. Only the email
                    // branch trims it, and submit and resend always receive the untrimmed value.
                    OtpChannel.Sms ->
                        OtpSubtitleText(
                            stringResource(R.string.otp_sms_subtitle, identifier),
                        )
                    OtpChannel.Email -> {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            OtpSubtitleText(
                                if (props.isPostSignUpVerification) {
                                    stringResource(R.string.signup_email_otp_subtitle)
                                } else {
                                    stringResource(R.string.email_otp_subtitle)
                                }
                            )
                            // Shows the email address on its own emphasised line under the
                            // subtitle text.
                            DesignSystemText(
                                text = identifier.trim(),
                                style = DesignSystemTypography.Style.Text2Strong,
                                color = DesignSystemTypography.Color.Primary,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            },
            code = props.code,
            onCodeChanged = props.onCodeChanged,
            onCodeFilled = { code ->
                props.onCodeFilled(code)
                props.onTrackOtpSubmitted(props.channel.toOtpUxLoginMethod())
                props.onSubmitCode(identifier, code)
            },
            isLoading = props.isLoading,
            error = props.error,
            lastOtpSentAtMillis = props.lastOtpSentAtMillis,
            onResend = {
                props.onTrackResendClick(props.channel.toOtpUxLoginMethod())
                props.onResendCode(identifier)
            },
            footerContent = {
                OtpBottomActions(
                    channel = props.channel,
                    isLoading = props.isLoading,
                    showSendToPhone = props.canSendToPhone,
                    showUsePassword = props.canUseEmailPasswordFallback,
                    onSendCode = { props.onResendCodeToOtherChannel(identifier) },
                    onUsePassword = {
                        props.onTrackLoginMethodSwitched(
                            props.channel.toOtpUxLoginMethod(),
                            OtpUxLoginMethod.EmailPassword,
                        )
                        props.onUsePasswordFallback()
                    },
                )
            },
        )
    }

    /**
     * Exhaustive when with no else branch, so adding a channel fails to compile until it is mapped
     * here.
     */
    private fun OtpChannel.toOtpUxLoginMethod(): OtpUxLoginMethod = when (this) {
        OtpChannel.Sms -> OtpUxLoginMethod.SmsOtp
        OtpChannel.Email -> OtpUxLoginMethod.EmailOtp
    }

    @Composable
    internal fun OtpSubtitleText(
        text: String,
    ) {
        DesignSystemText(
            text = text,
            style = DesignSystemTypography.Style.Text1,
            color = DesignSystemTypography.Color.Secondary,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Builds the footer links from the channel and flags. For email, "send to phone" is added only
     * when showSendToPhone is true. For SMS, "send to email" is always added and showSendToPhone
     * is ignored. Both call onSendCode. "Use password" comes last when showUsePassword is set. The
     * result ranges from an empty list to two entries.
     */
    @Composable
    internal fun OtpBottomActions(
        channel: OtpChannel,
        isLoading: Boolean,
        showSendToPhone: Boolean,
        showUsePassword: Boolean,
        onSendCode: () -> Unit,
        onUsePassword: () -> Unit,
    ) {
        val actions = buildList {
            when (channel) {
                OtpChannel.Email -> {
                    if (showSendToPhone) {
                        add(
                            OtpBottomAction(
                                text = stringResource(R.string.send_to_phone),
                                testTag = "AuthOtp_SendToPhoneLink",
                                onClick = onSendCode,
                            ),
                        )
                    }
                }
                OtpChannel.Sms -> {
                    add(
                        OtpBottomAction(
                            text = stringResource(R.string.send_to_email),
                            testTag = "AuthOtp_SendToEmailLink",
                            onClick = onSendCode,
                        ),
                    )
                }
            }
            if (showUsePassword) {
                add(
                    OtpBottomAction(
                        text = stringResource(R.string.use_password),
                        testTag = "AuthOtp_UsePasswordLink",
                        onClick = onUsePassword,
                    ),
                )
            }
        }

        OtpBottomActionRow(
            isLoading = isLoading,
            actions = actions,
        )
    }

    /**
     * Data-class equality also compares the onClick lambdas, so entries built with new lambdas are
     * unequal.
     */
    private data class OtpBottomAction(
        val text: String,
        val testTag: String,
        val onClick: () -> Unit,
    )

    @Composable
    private fun OtpBottomActionRow(
        isLoading: Boolean,
        actions: List<OtpBottomAction>,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each action gets weight 1f, so the actions share the row width equally, apart from
            // the dividers. Two actions each get half of what remains after one divider. An empty
            // list leaves an empty row.
            actions.forEachIndexed { index, action ->
                // Vertical divider between neighbouring actions
                if (index > 0) {
                    Box(
                        modifier = Modifier
                            .padding(horizontal = DesignSystemTheme.dimensions.contentHorizontalSpacingSmall)
                            .width(1.dp)
                            .height(16.dp)
                            .background(color = DesignSystemTheme.colors.divider, shape = RectangleShape),
                    )
                }
                DesignSystemText(
                    modifier = Modifier
                        .weight(1f)
                        .clip(DesignSystemTheme.shapes.buttonSmall)
                        .clickable(enabled = !isLoading, onClick = { action.onClick() })
                        .testTag(action.testTag),
                    text = action.text,
                    style = DesignSystemTypography.Style.Text2Strong,
                    color = DesignSystemTypography.Color.Primary,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    @Composable
    internal fun OtpVerificationScreen(
        title: String,
        subtitleContent: @Composable () -> Unit,
        code: String,
        onCodeChanged: (String) -> Unit,
        onCodeFilled: (String) -> Unit,
        isLoading: Boolean,
        error: AuthUiMessage?,
        lastOtpSentAtMillis: Long?,
        onResend: () -> Unit,
        footerContent: @Composable () -> Unit,
    ) {
        // Starts at 0, which enables resend when no send time is known yet. The value survives
        // recomposition, while the effect below restarts whenever the timestamp changes.
        val secondsUntilSend = remember { mutableIntStateOf(0) }

        // Counts down the seconds until another code may be requested
        LaunchedEffect(lastOtpSentAtMillis) {
            // A null timestamp ends the effect without writing, so the counter keeps its current
            // value. A change of key cancels the previous loop before this runs.
            if (lastOtpSentAtMillis == null) return@LaunchedEffect
            while (true) {
                // Elapsed time is subtracted from the cooldown and clamped at zero, so a timestamp
                // older than the cooldown yields 0 on the first pass.
                val remainingMillis = (OTP_RESEND_COOLDOWN_MILLIS - (System.currentTimeMillis() - lastOtpSentAtMillis))
                    .coerceAtLeast(0L)
                // Ceiling division keeps the displayed count above zero until the cooldown has
                // fully passed. For example, with a 1000 ms interval and 2500 ms left, (2500 +
                // 999) / 1000 = 3, and with 1 ms left it shows 1.
                secondsUntilSend.intValue = ((remainingMillis + OTP_COUNTDOWN_INTERVAL_MILLIS - 1) / OTP_COUNTDOWN_INTERVAL_MILLIS).toInt()
                // Exits only after 0 has been written, which enables the resend button and stops
                // the polling.
                if (remainingMillis == 0L) break
                delay(OTP_COUNTDOWN_INTERVAL_MILLIS)
            }
        }

        // The whole screen scrolls, so the input and buttons stay reachable on short screens or
        // when the keyboard is open.
        val scrollState = rememberScrollState()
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
                verticalArrangement = Arrangement.spacedBy(space = DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Title and caller-supplied subtitle are grouped with tighter spacing than the
                // sections below.
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    DesignSystemText(
                        text = title,
                        style = DesignSystemTypography.Style.Heading3,
                        color = DesignSystemTypography.Color.Primary,
                        textAlign = TextAlign.Center,
                    )

                    subtitleContent()
                }

                // The width is the largest minimum intrinsic width of the children. The
                // fillMaxWidth children, including the code input, resend button and the footer
                // row's fillMaxWidth, then stretch to that shared width instead of the screen
                // width.
                Column(
                    modifier = Modifier.width(IntrinsicSize.Min),
                    verticalArrangement = Arrangement.spacedBy(
                        space = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The safe call is needed because the content keeps composing during the exit
                    // animation after error has become null.
                    AnimatedVisibility(error != null) {
                        AuthErrorMessage(messageText = error?.messageText)
                    }

                    // The change handler is remembered on isLoading and both callbacks, so it
                    // always reads the current loading flag. While loading, the field is also
                    // read-only.
                    SixDigitCodeInputComposables.SixDigitCodeInput(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("AuthOtp_CodeInput"),
                        value = code,
                        onValueChange = remember(isLoading, onCodeChanged, onCodeFilled) {
                            { newValue: String ->
                                val filtered = newValue.filter { it.isDigit() }.take(OTP_CODE_LENGTH)
                                // Only digits are kept, cut to OTP_CODE_LENGTH. If that length is
                                // six, pasting "12 34-567" yields "123456", and the caller always
                                // receives the filtered value.
                                onCodeChanged(filtered)
                                // Auto-submits as soon as the filtered code reaches full length,
                                // but not while loading, which prevents a second submit during a
                                // pending request.
                                if (filtered.length == OTP_CODE_LENGTH && !isLoading) {
                                    onCodeFilled(filtered)
                                }
                            }
                        },
                        isError = error != null,
                        readOnly = isLoading,
                        type = ContentType.SmsOtpCode,
                    )

                    // Label priority: any error shows the resend-code text even during the
                    // countdown, then the seconds left, then plain resend. The button is enabled
                    // when not loading and either an error is shown or the countdown is 0.
                    DesignSystemTextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("AuthOtp_ResendButton")
                            .shimmerLoadingOverlay(isLoading),
                        text = when {
                            error != null -> stringResource(R.string.resend_code)
                            secondsUntilSend.intValue > 0 -> stringResource(
                                R.string.resend_in_seconds,
                                secondsUntilSend.intValue,
                            )
                            else -> stringResource(R.string.resend)
                        },
                        style = DesignSystemButtonStyle.Primary,
                        configuration = DesignSystemControlConfiguration.rememberControlConfiguration(
                            !isLoading && (error != null || secondsUntilSend.intValue == 0),
                        ),
                        onClick = { onResend() },
                    )

                    // The footer sits inside the intrinsic-width column, so its links span the
                    // same width as the code input.
                    footerContent()
                }
            }
        }
    }
}
