/*
 * Serves two composable bodies built around one stored action. With `$r8$classId` 0 it draws an
 * IconButton bound to the action and skips that work when the composer allows it. With 1 it
 * renders EventRoutingError with the same action. The Int given to the second constructor is not
 * stored, so that variant always replays with updateChangedFlags(1).
 */
package com.galrotro.android.event.ui

import androidx.compose.material.IconButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.RecomposeScopeImplKt

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

public class `EventComposablesKt$$ExternalSyntheticLambda22` : Function2<Any?, Any?, Any?> {
    @JvmField
    public val `$r8$classId`: Byte

    @JvmField
    public val action: Function0<*>?

    public constructor(action: Function0<*>?) {
        `$r8$classId` = 0
        this.action = action
    }

    public constructor(changed: Int, action: Function0<*>?) {
        `$r8$classId` = 1
        this.action = action
    }

    public override
    operator fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        when (`$r8$classId`.toInt()) {
            0 -> {
                // Only this branch reads the second argument, which must be an Int.
                val changed = changedArg as Int
                // Skip the group when nothing changed and the composer allows skipping.
                val shouldRun = (changed and 3) != 2
                // Bit 0 forces execution. Changed 1 gives forceRun 1 and shouldRun true, while
                // changed 2 gives forceRun 0 and shouldRun false.
                val forceRun = changed and 1
                // The cast throws if the composer is any implementation other than GapComposer.
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(forceRun, shouldRun)) {
                    // Trace start and trace end are guarded by the same check so that they stay
                    // paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.event.ui.FailedToLoad.<anonymous>.<anonymous>.<anonymous> (EventComposables.kt:1191)")
                    }
                    IconButtonKt.IconButton(
                        action, null, false,
                        `ComposableSingletons$EventComposablesKt`.`lambda$1698690395`, gapComposer, 24576, 14
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
            }
            else -> {
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1)
                EventRoutingScreenComposablesKt.EventRoutingError(action, composer, updateChangedFlags)
            }
        }
        return Unit
    }
}
