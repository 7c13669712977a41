package com.galrotro.android.dayofevent.generic.content.view

import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.domain.common.model.content.GenericContent

/**
 * Interface for generic content action views
 */
public interface GenericContentActionView {
    /** The context passed to the listener with each click. */
    public var contentContext: GenericContentContext

    /** Receives the clicks; null makes them do nothing. */
    public var listener: Listener?

    /**
     * Listener for generic content action views
     */
    public interface Listener {
        /**
         * Called when the user clicks either the primary or secondary button on the content item
         */
        public fun onClick(
            contentContext: GenericContentContext,
            action: GenericContent.Item.ItemAction.Action,
        )

        /**
         * Called when the user toggles tracking for the content item with the given id
         */
        public fun onTrackClick(
            contentContext: GenericContentContext,
            id: Long,
            isTracked: Boolean,
        )
    }
}
