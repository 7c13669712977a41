/*
 * Stores the props, click handler and changed mask of one auxiliary-buttons widget, so that
 * invoking it with a Composer runs composables.AuxiliaryButtons again with the same arguments.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.android.dayofevent.generic.content.GenericContentProps
import com.galrotro.domain.common.model.content.GenericContent

internal class AuxiliaryButtonsContent(
    private val composables: GenericWidgetsComposables,
    private val props: GenericContentProps.AuxiliaryButtons,
    private val onClick: (GenericContent.Item.ItemAction.Action) -> Unit,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Sets bit 0 of the stored mask before updateChangedFlags; for example, changed 4 becomes 5
     * and changed 5 stays 5.
     */
    override fun invoke(p1: Composer?, p2: Int) =
        composables.AuxiliaryButtons(props, onClick, p1, updateChangedFlags(changed or 1))
}
