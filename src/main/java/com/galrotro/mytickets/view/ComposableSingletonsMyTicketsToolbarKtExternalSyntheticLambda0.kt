package com.galrotro.mytickets.view

import androidx.compose.material.Icon
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme

/**
 * Holds no state, so one instance can back the shared toolbar icon lambda.
 */
class ComposableSingletonsMyTicketsToolbarKtExternalSyntheticLambda0 : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val changedFlags = changed as Int
        // This is false only when the low two bits equal 2. For example, changed 2 gives false,
        // while 0, 1 and 3 give true.
        val parametersChanged = (changedFlags and 3) != 2
        val gapComposer = composer as GapComposer
        // Draws the history icon unless the composer may skip this group
        if (gapComposer.shouldExecute(changedFlags and 1, parametersChanged)) {
            Icon(
                painterResource(R.drawable.sg_my_tickets_history, 0, gapComposer),
                stringResource(gapComposer, R.string.sg_history),
                null, DesignSystemTheme.getColors(gapComposer).iconPrimary, gapComposer, Painter.`$stable`, 4,
            )
        } else {
            // Skipping has to move past the whole group so the composer stays positioned.
            gapComposer.skipToGroupEnd()
        }
        return Unit
    }
}
