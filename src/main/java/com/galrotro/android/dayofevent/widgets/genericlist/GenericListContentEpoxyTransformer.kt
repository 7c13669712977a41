package com.galrotro.android.dayofevent.widgets.genericlist

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemViewModel_

object GenericListContentEpoxyTransformer {
    fun convert(
        items: List<Widget.GenericList.Item>,
        actionViewListener: GenericContentActionView.Listener,
        contentContext: GenericContentContext,
        modelList: ArrayList<EpoxyModel<*>>,
    ) {
        // Models are appended to the caller's list. The return inside this inline lambda exits
        // convert itself. Rows before a ListItem are kept and items after it are dropped.
        items.forEachIndexed { index, item ->
            when (item) {
                is Widget.GenericList.Item.ListItem -> {
                    // A nested list replaces the rest of the current list
                    return convert(
                        items = item.items,
                        actionViewListener = actionViewListener,
                        contentContext = contentContext,
                        modelList = modelList,
                    )
                }
                is Widget.GenericList.Item.RowItem -> {
                    modelList += GenericListRowItemViewModel_().apply {
                        // The id comes from the row's position in the shared model list, so a nested
                        // list does not reuse the ids of earlier rows.
                        id("genericList", modelList.size.toLong())
                        contentContext(contentContext)
                        data(item.value)
                        listener(actionViewListener)
                        // Lets the row view release its state when Epoxy unbinds it.
                        onUnbind { _, view -> view.unbind() }
                    }
                }
                else -> {
                    // no-op
                }
            }
        }
    }
}
