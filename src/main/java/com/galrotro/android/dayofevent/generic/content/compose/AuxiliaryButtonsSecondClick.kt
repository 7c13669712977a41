/*
 * A no-argument click callback bound to the second button: calling it passes button2.action to the
 * same onClick handler that the first button uses.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import com.galrotro.rally.view.legacy.widgets.generic.GenericContentProps
import com.galrotro.domain.common.model.content.GenericContent

internal class AuxiliaryButtonsSecondClick(
    private val onClick: (GenericContent.Item.ItemAction.Action) -> Unit,
    private val button2: GenericContentProps.Button
) : Function0<Unit> {
    override fun invoke() = onClick(button2.action)
}
