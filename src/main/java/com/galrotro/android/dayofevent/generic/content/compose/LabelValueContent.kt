/*
 * Stores a label-value pair's props and changed mask so that each invocation with a Composer
 * renders composables.LabelValue again.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.android.dayofevent.generic.content.GenericContentProps

internal class LabelValueContent(
    private val composables: GenericWidgetsComposables,
    private val props: GenericContentProps.LabelValue,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Sets bit 0 of the mask (2 becomes 3) and passes it through updateChangedFlags before the
     * call.
     */
    override fun invoke(p1: Composer?, p2: Int) =
        composables.LabelValue(props, p1, updateChangedFlags(changed or 1))
}
