/*
 * Adds a clickable hyperlink to a DesignSystemSpan.Builder during composition. classId chooses
 * three things: the trace label, whether a tertiary color is applied first, and the LoginTextSpan
 * passed with the link. Change flags from realParameter decide whether the body runs or the group
 * is skipped. The click handler is a LoginStateAction held in the composer's remembered slot.
 */
package com.galrotro.android.auth.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.text.DesignSystemSpan

class HyperlinkSpanBuilder(
    val classId: Int,
    val state: MutableState<*>,
    val function: Function1<*, *>,
) : (DesignSystemSpan.Builder, Composer, Int) -> Unit {
    override fun invoke(builder: DesignSystemSpan.Builder, composer: Composer, realParameter: Int) {
        var i = realParameter
        // Adds the change state of the builder receiver to the flags
        if ((i and 6) == 0) {
            // This runs only when bits 2 and 4 are both clear. For example, i = 0 has bit 8 clear,
            // so composer.changed(builder) is checked, and i becomes 4 if the builder changed or 2
            // if not.
            i = i or if (if ((i and 8) == 0) composer.changed(builder) else composer.changedInstance(builder)) 4 else 2
        }
        // When this returns false, the else branch skips the whole group, so no color, hyperlink
        // or trace event is emitted.
        if (composer.shouldExecute((i and 0x13) != 18, i and 1)) {
            if (isTraceInProgress()) {
                when (classId) {
                    0 -> traceEventStart(
                        -1588833527, i, -1,
                        "com.galrotro.android.auth.view.LoginComposables.Login.<anonymous>.<anonymous> (LoginComposables.kt:203)"
                    )

                    1 -> traceEventStart(
                        1552228841, i, -1,
                        "com.galrotro.android.auth.view.ForgotPasswordComposables.ForgotPassword.<anonymous>.<anonymous> (ForgotPasswordComposables.kt:111)"
                    )

                    else -> traceEventStart(
                        -1793008382, i, -1,
                        "com.galrotro.android.auth.view.SignUpComposables.SignUp.<anonymous>.<anonymous>.<anonymous> (SignUpComposables.kt:412)"
                    )
                }
            }
            if (classId == 2)
                // Only classId 2 colors the text. Its flags shift i left by 6 and mask with 0x380,
                // so i = 4 gives 0x200 or 0x100 = 0x300.
                builder.color(
                    DesignSystemTheme.colors.textTertiary, LoginTextSpan(6), composer,
                    0x200 or ((i shl 6) and 0x380)
                )
            // The click action is remembered until the callback or the field state changes
            val z = composer.changed(function) or composer.changed(state)
            var rememberedValue = composer.rememberedValue()
            // An empty slot forces creation on first composition. For classId 0, 1 or 2, the new
            // action passes the state's current TextFieldValue text to function.
            if (z || rememberedValue == Composer.Empty) {
                rememberedValue = LoginStateAction(classId, state, function)
                composer.updateRememberedValue(rememberedValue)
            }

            val action = rememberedValue as () -> Unit
            // The flags shift i left by 9 and mask with 0x1c00, so i = 4 gives 0x1000 or 0x800 =
            // 0x1800.
            builder.hyperlink(
                action, 0L, assignColorActionSpan(), composer,
                0x1000 or ((i shl 9) and 0x1c00), 2
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun assignColorActionSpan() = when (classId) {
        1 -> {
            LoginTextSpan(3)
        }

        2 -> {
            LoginTextSpan(7)
        }

        else -> {
            LoginTextSpan(0)
        }
    }
}
