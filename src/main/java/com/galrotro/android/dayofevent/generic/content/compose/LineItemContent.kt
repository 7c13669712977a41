/*
 * Stores one nested LineItem's props and changed mask so that each invocation with a Composer
 * renders composables.LineItem again.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.android.dayofevent.generic.content.GenericContentProps

internal class LineItemContent(
    private val composables: GenericWidgetsComposables,
    private val props: GenericContentProps.LineItems.LineItem,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Sets bit 0 of the mask (6 becomes 7) and passes it through updateChangedFlags before the
     * call.
     */
    override fun invoke(p1: Composer?, p2: Int) =
        composables.LineItem(props, p1, updateChangedFlags(changed or 1))
}
