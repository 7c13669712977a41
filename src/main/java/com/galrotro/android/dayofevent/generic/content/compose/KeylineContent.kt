/*
 * Stores only a changed mask, so invoking it with a Composer renders composables.Keyline, which
 * takes no props.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class KeylineContent(
    private val composables: GenericWidgetsComposables,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Sets bit 0, so 0 becomes 1 before updateChangedFlags.
     */
    override fun invoke(p1: Composer?, p2: Int) = composables.Keyline(p1, updateChangedFlags(changed or 1))
}
