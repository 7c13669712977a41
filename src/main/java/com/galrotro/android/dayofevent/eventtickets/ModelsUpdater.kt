/*
 * Pushes a new model list into the fragment's Epoxy controller. It first records the index of the
 * first content item that follows any headers, headlines, keylines or loading item, then asks the
 * recycler view to redraw its item decorations.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsHeadlineViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsLoadingStateViewModel_
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderCustomTicketsViewModel_
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderViewModel_
import com.galrotro.android.dayofevent.ui.view.shared.InteropEventTicketsHeaderHeadlineViewModel_
import com.galrotro.android.ui.widgets.KeylineViewModel_

internal class ModelsUpdater(private val fragment: EventTicketsFragment) : (List<EpoxyModel<*>>) -> Unit {
    override fun invoke(models: List<EpoxyModel<*>>) {
        // indexOfFirst gives -1 when every model is one of these types; for example, [loading,
        // keyline, widget] yields 2.
        val decoratorIndex = models.indexOfFirst { model ->
            model !is EventTicketsLoadingStateViewModel_ &&
                model !is EventTicketsHeaderCustomTicketsViewModel_ &&
                model !is EventTicketsHeaderViewModel_ &&
                model !is EventTicketsHeadlineViewModel_ &&
                model !is InteropEventTicketsHeaderHeadlineViewModel_ &&
                model !is KeylineViewModel_
        }

        // Because we can have headers or loading state items, the slant item is
        // not always index = 0
        fragment.slantItemIndex = decoratorIndex

        fragment.epoxyController.setModels(models)

        // RecyclerView does not allow invalidating item decorations during layout.
        if (!fragment.binding.recyclerEventTickets.isComputingLayout) {
            // When a layout pass is under way, the invalidation is skipped for this update.
            fragment.binding.recyclerEventTickets.invalidateItemDecorations()
        }
    }
}
