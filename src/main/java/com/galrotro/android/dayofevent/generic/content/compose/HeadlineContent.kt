/*
 * Stores a headline's props and changed mask so that each invocation with a Composer renders
 * composables.Headline again.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.android.dayofevent.generic.content.GenericContentProps

internal class HeadlineContent(
    private val composables: GenericWidgetsComposables,
    private val props: GenericContentProps.Headline,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Sets bit 0 of the mask (6 becomes 7) and passes the result through updateChangedFlags before
     * the call.
     */
    override fun invoke(p1: Composer?, p2: Int) =
        composables.Headline(props, p1, updateChangedFlags(changed or 1))
}
