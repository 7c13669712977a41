/*
 * Holds two bodies for the captured text, picked by classId. Classid 0 returns the text as the
 * lambda's result inside a traced group that draws nothing. Any other value draws the text as a
 * section heading, a body that may skip when the incoming flags allow. Each path ends every group
 * it starts.
 */
package com.galrotro.android.accountcredits.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class AccountCreditsSectionLambda(
    private val text: String,
    // Selects which composable body this lambda runs.
    private val classId: Byte,
) : Function3<Any?, Composer, Int, Any?> {
    override fun invoke(
        receiver: Any?,
        composer: Composer,
        `$composer`: Int,
    ): Any? {
        val gapComposer = composer as GapComposer
        return when (classId.toInt()) {
            0 -> {
                // This group only surrounds the trace calls, so reading the text leaves the slot
                // table balanced.
                gapComposer.startReplaceGroup(-1311489981)
                if (isTraceInProgress()) {
                    traceEventStart(
                        "com.galrotro.android.accountcredits.view.AccountCreditsComposables.transactionTitle.<anonymous>.<anonymous> (AccountCreditsComposables.kt:500)",
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                gapComposer.endReplaceGroup()
                text
            }

            else -> {
                // The masked bits equal 16 only when bit 16 is set and bit 1 is clear, and that is
                // the one case where the second argument to shouldExecute is false.
                if (gapComposer.shouldExecute(`$composer` and 1, (`$composer` and 0x11) != 16)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.accountcredits.view.AccountCreditsComposables.ContentList.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AccountCreditsComposables.kt:275)",
                        )
                    }

                    // AccountCreditsListLambda builds each year heading row with classId 1, so
                    // those rows take this path, and the heading gets a fixed flag value rather
                    // than the incoming one.
                    AccountCreditsComposables.SectionHeading(text, gapComposer, 48)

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
