/*
 * Stores a bulleted item's props and changed mask so that each invocation with a Composer renders
 * composables.BulletedItem again.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.android.dayofevent.generic.content.GenericContentProps

internal class BulletedItemContent(
    private val composables: GenericWidgetsComposables,
    private val props: GenericContentProps.BulletedItem,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * The mask gets bit 0 set (changed 2 becomes 3) and goes through updateChangedFlags before the
     * call.
     */
    override fun invoke(p1: Composer?, p2: Int) =
        composables.BulletedItem(props, p1, updateChangedFlags(changed or 1))
}
