/*
 * Renders one ticket's detail content as an Epoxy list. Assigning ticket triggers a model rebuild,
 * and buildModels converts the ticket's content details through GenericContentEpoxyTransformer,
 * using a listener that ignores clicks and track toggles.
 */
package com.galrotro.android.transfers.details

import com.airbnb.epoxy.EpoxyController
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.tickets.Ticket

class TransferDetailsController : EpoxyController() {

    var ticket: Ticket? = null
        set(value) {
            field = value
            // Rebuilding on each assignment keeps the rows in step with the ticket, including when
            // it is reset to null.
            requestModelBuild()
        }

    private val listener = object : GenericContentEpoxyTransformer.Listener {
        override fun onClick(
            contentContext: GenericContentContext,
            action: GenericContent.Item.ItemAction.Action?
        ) {
            // No-op
        }

        override fun onTrackClick(contentContext: GenericContentContext, isTracked: Boolean) {
            // No-op
        }
    }

    /**
     * A null ticket, content or details falls back to empty input via orEmpty, so the conversion
     * still runs.
     */
    override fun buildModels() {
        add(
            GenericContentEpoxyTransformer.convert(
                GenericContentContext.GenericListRow(),
                ticket?.content?.details.orEmpty(),
                listener
            )
        )
    }
}
