package com.galrotro.rally.view.legacy.widgets.generic.view

import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext

interface GenericContentActionView {

    /** The context passed to the listener with each click. */
    var contentContext: GenericContentContext

    /** Receives the clicks; null makes them do nothing. */
    var listener: Listener?

    /**
     * contentContext may be null; onClick receives the inner Action rather than the wrapping
     * ItemAction.
     */
    interface Listener {

        fun onClick(
            contentContext: GenericContentContext?,
            action: GenericContent.Item.ItemAction.Action,
        )

        fun onTrackClick(
            contentContext: GenericContentContext?,
            id: Long,
            tracking: Boolean,
        )
    }
}
