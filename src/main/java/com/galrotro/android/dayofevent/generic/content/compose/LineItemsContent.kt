/*
 * Stores a LineItems group's props and changed mask so that each invocation with a Composer
 * renders composables.LineItems again.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.android.dayofevent.generic.content.GenericContentProps

internal class LineItemsContent(
    private val composables: GenericWidgetsComposables,
    private val props: GenericContentProps.LineItems,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Sets bit 0 of the mask (0 becomes 1) and passes it through updateChangedFlags before the
     * call.
     */
    override fun invoke(p1: Composer?, p2: Int) =
        composables.LineItems(props, p1, updateChangedFlags(changed or 1))
}
