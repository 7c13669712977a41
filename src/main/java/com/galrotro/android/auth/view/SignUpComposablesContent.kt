/*
 * Supplies two composable lambda bodies, chosen by kind, that each take a receiver, the current
 * Composer and a changed bit mask. Kind 0 returns a hyperlink's display text to a span builder
 * inside its own replace group. Every other kind draws, inside an animated-visibility scope, a
 * top-padded Box that shows an error alert when the sign-in props carry an error. Both bodies wrap
 * their work in trace start and end calls only while a trace is running, so those calls must stay
 * paired.
 */
package com.galrotro.android.auth.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import com.galrotro.android.auth.presentation.AuthUiMessage
import com.galrotro.android.auth.presentation.CreateAccountOrSignInProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.text.DesignSystemMarkdownSpan
import com.galrotro.android.design.compose.component.text.DesignSystemSpan

/**
 * Holds the branch selector and the single captured value: first must be a
 * DesignSystemMarkdownSpan.Hyperlink for kind 0 and CreateAccountOrSignInProps otherwise, or the
 * casts below throw ClassCastException.
 */
class SignUpComposablesContent(
    val kind: Byte,
    val first: Any?
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        it: Any?,
        a1: Any?,
        a2: Any?,
    ): Any? {
        when (kind.toInt()) {
            0 -> {
                val element = first as DesignSystemMarkdownSpan.Hyperlink
                val builder = it as DesignSystemSpan.Builder
                val composer = a1 as Composer
                val changed = a2 as Int

                // The replace group opens before the text read and closes after it, so the group
                // count stays balanced even though nothing is emitted.
                composer.startReplaceGroup(990256015)
                if (isTraceInProgress()) {
                    traceEventStart(
                        990256015,
                        changed,
                        -1,
                        "com.galrotro.android.auth.view.SignUpComposables.TermsAndConditions.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SignUpComposables.kt:482)"
                    )
                }
                val result = element.text
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return result
            }

            else -> {
                val props = first as CreateAccountOrSignInProps
                val scope = it as AnimatedVisibilityScope
                val composer = a1 as Composer
                val changed = a2 as Int

                // Runs the body unless the composer allows a skip. The first argument is false
                // only when changed masked with 0x11 equals 0x10: for example, changed 0x10 gives
                // false, while 0x11 or 0x01 give true. The second argument is the low bit.
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1268578519,
                            -1,
                            -1,
                            "com.galrotro.android.auth.view.CreateAccountOrSignInComposables.CreateAccountOrSignInContent.<anonymous>.<anonymous>.<anonymous> (CreateAccountOrSignInComposables.kt:90)"
                        )
                    }
                    val dimensions = DesignSystemTheme.dimensions
                    Box(
                        modifier = Modifier.padding(top = dimensions.space8),
                        content = {
                            val error: AuthUiMessage? = props.error
                            val errorMessage: String?
                            if (error == null) {
                                // Null and non-null errors open groups with different keys, so
                                // switching between them replaces the group instead of reusing the
                                // old one.
                                composer.startReplaceGroup(-818405768)
                                composer.endReplaceGroup()
                                errorMessage = null
                            } else {
                                composer.startReplaceGroup(-996231511)
                                errorMessage = error.text()
                                composer.endReplaceGroup()
                            }
                            if (errorMessage == null) {
                                // Exactly one of these two groups is opened, and the single
                                // endReplaceGroup after the if closes whichever one it was.
                                composer.startReplaceGroup(-818397212)
                            } else {
                                composer.startReplaceGroup(-818397211)
                                AuthAlertComposables.ErrorTextAlert(errorMessage)
                            }
                            composer.endReplaceGroup()
                        }
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the previously composed content in place without running the
                    // Box again.
                    composer.skipToGroupEnd()
                }

                return Unit
            }
        }
    }
}
