/*
 * Returns a hyperlink's display text from inside a composable replace group. classId only chooses
 * the group key and trace label. The builder argument is not read, and number is only forwarded to
 * the trace call.
 */
package com.galrotro.android.auth.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.galrotro.android.design.compose.component.text.DesignSystemMarkdownSpan
import com.galrotro.android.design.compose.component.text.DesignSystemSpan

internal class HyperlinkTextSpan(
    internal val hyperlink: DesignSystemMarkdownSpan.Hyperlink,
    val classId: Int
) :
    (DesignSystemSpan.Builder, Composer, Int) -> String {
    override fun invoke(builder: DesignSystemSpan.Builder, composer: Composer, number: Int): String {
        // classId 0 uses the Login label, and every other value falls to the SignUp branch.
        when (classId) {
            0 -> {
                composer.startReplaceGroup(825926845)
                if (isTraceInProgress()) {
                    traceEventStart(
                        825926845,
                        number, -1,
                        "com.galrotro.android.auth.view.LoginComposables.Login.<anonymous>.<anonymous>.<anonymous> (LoginComposables.kt:248)",
                    )
                }
                val taskState = hyperlink.text
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // The group is ended before returning so the composer's start and end calls stay
                // balanced; returning first would leave the group open.
                composer.endReplaceGroup()
                return taskState
            }

            else -> {
                // This branch takes the same steps as classId 0 with a different group key, so
                // both branches return the same text for the same hyperlink.
                composer.startReplaceGroup(990256015)
                if (isTraceInProgress()) {
                    traceEventStart(
                        990256015,
                        number, -1,
                        "com.galrotro.android.auth.view.SignUpComposables.TermsAndConditions.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SignUpComposables.kt:476)",
                    )
                }
                val taskState = hyperlink.text
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return taskState
            }
        }
    }

}
