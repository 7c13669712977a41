/*
 * A no-argument click callback bound to the first button: calling it passes button1.action to the
 * shared onClick handler.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import com.galrotro.rally.view.legacy.widgets.generic.GenericContentProps
import com.galrotro.domain.common.model.content.GenericContent

internal class AuxiliaryButtonsFirstClick(
    private val onClick: (GenericContent.Item.ItemAction.Action) -> Unit,
    private val button1: GenericContentProps.Button
) : Function0<Unit> {
    override fun invoke() = onClick(button1.action)
}
