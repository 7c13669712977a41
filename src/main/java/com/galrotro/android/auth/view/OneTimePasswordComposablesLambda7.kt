/*
 * Wraps one of two OTP screen sections in an AnimatedContent keyed on props.channel, so the
 * section animates again whenever the channel changes. The transition spec is built once and kept
 * by remember, and the section body comes from OneTimePasswordComposablesLambda13 with the same
 * props and target.
 */
package com.galrotro.android.auth.view

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.galrotro.android.analytics.AnalyticsLambda2
import com.galrotro.android.auth.presentation.OtpVerificationProps

public class OneTimePasswordComposablesLambda7(
    private val props: OtpVerificationProps,
    private val target: String,
    private val classId: Byte,
) {
    // classId 0 draws the subtitle, any other value the bottom actions
    @Composable
    public operator fun invoke() {
        when (classId) {
            0.toByte() -> {
                AnimatedContent(
                    targetState = props.channel,
                    transitionSpec = remember { AnalyticsLambda2(21) },
                    label = "OtpSubtitle",
                    content = OneTimePasswordComposablesLambda13(props, target, classId),
                )
            }
            else -> {
                // Any classId other than 0 lands here, and Lambda13 receives 1 in every case, so a
                // classId of 2 renders the same as 1.
                AnimatedContent(
                    targetState = props.channel,
                    transitionSpec = remember { AnalyticsLambda2(22) },
                    label = "OtpBottomActions",
                    content = OneTimePasswordComposablesLambda13(props, target, 1),
                )
            }
        }
    }
}
