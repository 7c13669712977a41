/*
 * Stores a label's props and changed mask so that each invocation with a Composer renders
 * composables.Label again.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.android.dayofevent.generic.content.GenericContentProps

internal class LabelContent(
    private val composables: GenericWidgetsComposables,
    private val props: GenericContentProps.Label,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Sets bit 0 of the mask (4 becomes 5) and passes it through updateChangedFlags before the
     * call.
     */
    override fun invoke(p1: Composer?, p2: Int) =
        composables.Label(props, p1, updateChangedFlags(changed or 1))
}
