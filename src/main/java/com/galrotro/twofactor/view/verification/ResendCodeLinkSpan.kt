package com.galrotro.twofactor.view.verification

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.mytickets.legacy.view.MyTicketsCompactPointerLambda
import com.galrotro.presentation.props.ClickableControlProps

/**
 * Renders the resend-code text as two plain parts followed by a hyperlink that uses the resend
 * control's click action.
 */
class ResendCodeLinkSpan(private val props: TwoFactorVerificationComposables.VerificationFormProps) :
    Function3<DesignSystemSpan.Builder, Composer?, Int, Unit> {
    override fun invoke(
        builder: DesignSystemSpan.Builder,
        composer: Composer?,
        changed: Int,
    ) {
        // A null composer makes this cast throw.
        val `$composer` = composer as GapComposer
        var `$dirty` = changed
        // When bits 0x6 are clear, the builder is compared here and marked 0x4 if changed or 0x2
        // if not; bit 0x8 selects an instance comparison instead.
        if (`$dirty` and 0x6 == 0) {
            `$dirty` = `$dirty` or if (
                if (`$dirty` and 0x8 == 0) `$composer`.changed(builder) else `$composer`.changedInstance(builder)
            ) 0x4 else 0x2
        }
        // Runs the body unless the composer may skip it; skipping must go through skipToGroupEnd
        // below.
        if (`$composer`.shouldExecute(`$dirty` and 0x1, `$dirty` and 0x13 != 0x12)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    "com.galrotro.twofactor.view.verification.TwoFactorVerificationComposables.Form.<anonymous>.<anonymous> (TwoFactorVerificationComposables.kt:476)",
                )
            }
            val onResendClick: (() -> Unit)? =
                ClickableControlProps.onClickOrNull(props.resendCodeControl)
            // Both plain text parts use the same changed flags
            val textFlags = 0x40 or (`$dirty` shl 3 and 0x70)
            builder.normal(MyTicketsCompactPointerLambda(9), `$composer`, textFlags)
            builder.normal(MyTicketsCompactPointerLambda(10), `$composer`, textFlags)
            // The click lambda is rebuilt only when onResendClick changes or nothing is remembered
            // yet. With a null action, id 3 makes the click do nothing.
            val onResendChanged = `$composer`.changed(onResendClick)
            var remembered = `$composer`.rememberedValue()
            if (onResendChanged || remembered == Composer.Empty) {
                remembered = VerificationClickAction(3, onResendClick)
                `$composer`.updateRememberedValue(remembered)
            }
            val onClick = remembered as () -> Unit
            // The link is drawn disabled when no resend action is available
            val linkColor = if (onResendClick != null) {
                // Each branch has its own replace group, so switching between enabled and disabled
                // replaces the group.
                `$composer`.startReplaceGroup(-2078098086)
                val color = DesignSystemTheme.getColors(`$composer`).textLink
                `$composer`.endReplaceGroup()
                color
            } else {
                `$composer`.startReplaceGroup(-2078021578)
                val color = DesignSystemTheme.getColors(`$composer`).textDisabled
                `$composer`.endReplaceGroup()
                color
            }
            // With $dirty 0x4 the flags come to 0x1000 or 0x800, which is 0x1800.
            builder.hyperlink(
                onClick,
                linkColor,
                MyTicketsCompactPointerLambda(11),
                `$composer`,
                0x1000 or (`$dirty` shl 9 and 0x1c00),
                0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
