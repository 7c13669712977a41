/*
 * Supplies the per-channel content of an animated OTP verification screen, invoked with an
 * AnimatedContentScope, the current OtpChannel, a composer and changed flags. Each branch folds
 * the channel's change state into the flags, skips its body when the composer allows it, and
 * otherwise emits content between optional trace events. The subtitle branch picks a string by
 * channel ordinal and sign-up state, while the actions branch remembers two click callbacks keyed
 * on props and contact and passes them with the flags from props to OtpBottomActions.
 */
package com.galrotro.android.auth.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.galrotro.android.R
import com.galrotro.android.auth.presentation.OtpChannel
import com.galrotro.android.auth.presentation.OtpVerificationProps
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText

/**
 * Animated content of the OTP verification landing; [classId] 0 draws the subtitle,
 * any other value draws the bottom actions for the current channel.
 */
class OneTimePasswordLambda13(
    private val props: OtpVerificationProps,
    private val contact: String,
    private val classId: Byte
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (classId.toInt()) {
            0 -> {
                val isPostSignUpVerification = props.isPostSignUpVerification
                p1 as AnimatedContentScope
                val channel = p2 as OtpChannel
                val composer = p3 as Composer
                var dirty = p4 as Int
                // When the caller left the 0x30 bits unset, the channel ordinal is checked through
                // the composer: 32 if it changed, 16 if not, so dirty 0 with an unchanged channel
                // becomes 16.
                if ((dirty and 0x30) == 0) {
                    val ordinal = channel.ordinal
                    dirty = dirty or if ((composer as GapComposer).changed(ordinal)) 32 else 16
                }
                // The body can be skipped only when the masked bits equal exactly 144, that is
                // 0x80 and 0x10 set with the lowest bit clear; with dirty 16 the mask gives 16, so
                // shouldRun is true.
                val shouldRun = (dirty and 0x91) != 144
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(dirty and 1, shouldRun)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.auth.view.OneTimePasswordComposables.OtpVerificationLanding.<anonymous>.<anonymous> (OneTimePasswordComposables.kt:95)")
                    }
                    val ordinal = channel.ordinal
                    val composables = OneTimePasswordComposables
                    // Ordinal 0 takes the branch using the SMS sign-up string and
                    // phoneLastTwoDigits, ordinal 1 the email strings; any other ordinal opens and
                    // closes an empty group, then throws NoWhenBranchMatchedException.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            composer1.startReplaceGroup(-370985560)
                            composer1.end(false)
                            throw NoWhenBranchMatchedException()
                        }
                        composer1.startReplaceGroup(-370959852)
                        // contact fills the single format argument; isPostSignUpVerification only
                        // chooses between the two email strings.
                        composables.OtpSubtitleText(stringResource(if (isPostSignUpVerification)
                                R.string.signup_email_otp_subtitle
                        else
                            R.string.email_otp_subtitle, arrayOf<Any?>(contact), composer1),
                                composer1, 48)
                        composer1.end(false)
                    } else {
                        composer1.startReplaceGroup(-370984092)
                        // Outside post-sign-up verification no formatted string resource is used;
                        // the centred text is built from an annotated-text lambda that reads
                        // props.
                        if (isPostSignUpVerification) {
                            composer1.startReplaceGroup(1384413018)
                            val phoneLastTwoDigits = props.phoneLastTwoDigits
                            composables.OtpSubtitleText(stringResource(R.string.signup_sms_otp_subtitle,
                                    arrayOf<Any?>(phoneLastTwoDigits ?: ""), composer1),
                                    composer1, 48)
                            composer1.end(false)
                        } else {
                            composer1.startReplaceGroup(1384582433)
                            DesignSystemText(null,
                                    buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text1,
                                            rememberComposableLambda(-1715323755, composer1,
                                                    OneTimePasswordLambda2(props, 1.toByte())),
                                            composer1, 54), null, TextAlign.Center, 0, false, 0, 0, null, null, composer1,
                                    0, 0, 2037)
                            composer1.end(false)
                        }
                        // Closes the outer ordinal-0 group; each startReplaceGroup needs its own
                        // end(false) in nesting order, or the composer's group structure goes out
                        // of step.
                        composer1.end(false)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipped, the composer keeps the previous output for this group without
                    // re-running the body.
                    composer1.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                p1 as AnimatedContentScope
                val channel = p2 as OtpChannel
                val composer = p3 as Composer
                var dirty = p4 as Int
                if ((dirty and 0x30) == 0) {
                    val ordinal = channel.ordinal
                    dirty = dirty or if ((composer as GapComposer).changed(ordinal)) 32 else 16
                }
                val shouldRun = (dirty and 0x91) != 144
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(dirty and 1, shouldRun)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.auth.view.OneTimePasswordComposables.OtpVerificationLanding.<anonymous>.<anonymous> (OneTimePasswordComposables.kt:130)")
                    }
                    val isLoading = props.isLoading
                    val canSendSmsOtp = props.canSendSmsOtp
                    val canUsePassword = props.canUsePassword
                    // On first composition the slot holds Composer.Empty, so the callback is
                    // created; afterwards a new OneTimePasswordLambda9 is built only when props or
                    // contact differ from the last composition, and the same instance is reused
                    // otherwise.
                    val primaryChanged = composer1.changed(props) or composer1.changed(contact)
                    var primaryAction = composer1.rememberedValue()
                    val empty = Composer.Empty
                    if (primaryChanged || primaryAction === empty) {
                        primaryAction = OneTimePasswordLambda9(props, contact, 1.toByte())
                        composer1.updateRememberedValue(primaryAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onPrimaryAction = primaryAction as Function0<Unit>
                    // The changed checks are repeated because each call uses its own slot, and the
                    // two remember blocks must keep this order since slots are read by position.
                    val secondaryChanged = composer1.changed(props) or composer1.changed(contact)
                    var secondaryAction = composer1.rememberedValue()
                    if (secondaryChanged || secondaryAction === empty) {
                        secondaryAction = OneTimePasswordLambda9(props, contact, 2.toByte())
                        composer1.updateRememberedValue(secondaryAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onSecondaryAction = secondaryAction as Function0<Unit>
                    OneTimePasswordComposables.OtpBottomActions(channel,
                            isLoading, canSendSmsOtp, canUsePassword, onPrimaryAction, onSecondaryAction, composer1,
                            dirty shr 3 and 0xe or 0x180000)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
