package com.galrotro.android.dayofevent.widgets.genericlist.view

import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction.Action
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData

/**
 * A generic list row that hands its clicked actions to [listener], together with the context
 * they were clicked in.
 */
interface GenericListContentActionView {
    var listener: GenericContentActionView.Listener

    var contentContext: GenericContentContext
}

/** Hands [action] to the listener's onClick; a missing action does nothing. */
internal fun GenericContentActionView.Listener.perform(contentContext: GenericContentContext, action: Action?) {
    action?.let { onClick(contentContext, it) }
}

/** Hands the secondary action's inner action to the listener's onClick. */
internal fun GenericContentActionView.Listener.perform(contentContext: GenericContentContext, action: RowItemData.SecondaryAction) {
    perform(contentContext, action.action)
}
