/*
 * Binds one button's props to the shared onClick handler, so a no-argument call sends
 * props.action.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import com.galrotro.rally.view.legacy.widgets.generic.GenericContentProps
import com.galrotro.domain.common.model.content.GenericContent

internal class ButtonClick(
    private val onClick: (GenericContent.Item.ItemAction.Action) -> Unit,
    private val props: GenericContentProps.Button
) : Function0<Unit> {
    override fun invoke() = onClick(props.action)
}
