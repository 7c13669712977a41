/*
 * Builds the phone line of the OTP landing text through one Function3 class with two roles chosen
 * by classId. A non-zero classId appends two spans to the given builder: a prefix in the theme's
 * secondary text color, then the masked phone in the primary color. The second span's content is a
 * new instance of this class with classId 0, whose branch only returns the masked string.
 */
package com.galrotro.android.auth.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.galrotro.android.auth.presentation.OtpVerificationProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.text.DesignSystemSpan

import kotlin.jvm.functions.Function3

class OneTimePasswordComposablesLambda2(
    val props: OtpVerificationProps,
    val classId: Byte,
) : Function3<DesignSystemSpan.Builder, Composer, Int, Any> {
    override fun invoke(
        builder: DesignSystemSpan.Builder,
        composer: Composer,
        changed: Int,
    ): Any {
        return when (classId) {
            0.toByte() -> {
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(309332905)
                if (isTraceInProgress()) {
                    traceEventStart("com.galrotro.android.auth.view.OneTimePasswordComposables.OtpVerificationLanding.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OneTimePasswordComposables.kt:102)")
                }
                // Masked phone number showing only its last two digits
                val phoneLastTwoDigits = props.phoneLastTwoDigits
                // For example, phoneLastTwoDigits "42" yields " **42", and null yields " **".
                val maskedPhone = " **" + (phoneLastTwoDigits ?: "")
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                gapComposer.end(false)
                maskedPhone
            }
            else -> {
                var dirty = changed
                // When the caller supplies no builder state in bits 1 and 2, the builder is
                // compared here, with bit 3 selecting an instance comparison; 4 is recorded if it
                // changed and 2 if not.
                if ((dirty and 6) == 0) {
                    val builderChanged = if ((dirty and 8) == 0) {
                        (composer as GapComposer).changed(builder)
                    } else {
                        (composer as GapComposer).changedInstance(builder)
                    }
                    dirty = dirty or if (builderChanged) 4 else 2
                }
                // The body may be skipped only when dirty & 0x13 equals 18: dirty 18 stays
                // skippable, while dirty 20 gives 16 and forces execution.
                val hasChanges = (dirty and 0x13) != 18
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(dirty and 1, hasChanges)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.auth.view.OneTimePasswordComposables.OtpVerificationLanding.<anonymous>.<anonymous>.<anonymous> (OneTimePasswordComposables.kt:101)")
                    }
                    val textSecondary = DesignSystemTheme.Companion.getColors(gapComposer).textSecondary
                    val prefix = SignUpComposablesLambda0(9.toByte())
                    // The builder's state bits move into the 0x380 range and are combined with
                    // 0x200; for example, dirty 4 gives 0x100 | 0x200 = 0x300. The same flags go
                    // to both spans.
                    val spanFlags = 0x200 or ((dirty shl 6) and 0x380)
                    builder.color_Iv8Zu3U(textSecondary, prefix, gapComposer, spanFlags)
                    builder.color_Iv8Zu3U(
                        DesignSystemTheme.Companion.getColors(gapComposer).textPrimary,
                        OneTimePasswordComposablesLambda2(props, 0.toByte()),
                        gapComposer,
                        spanFlags,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
