/*
 * Binds one fixed action to onClick so that a no-argument call sends that action.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import com.galrotro.domain.common.model.content.GenericContent

internal class ImageClick(
    private val onClick: (GenericContent.Item.ItemAction.Action) -> Unit,
    private val action: GenericContent.Item.ItemAction.Action
) : Function0<Unit> {
    override fun invoke() = onClick(action)
}
