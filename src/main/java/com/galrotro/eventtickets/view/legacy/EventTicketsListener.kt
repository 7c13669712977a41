package com.galrotro.eventtickets.view.legacy

import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.galrotro.rally.view.legacy.widgets.snapchat.compose.SnapchatWidgetComposables

interface EventTicketsListener : SnapchatWidgetComposables.OnSnapchatUnlockStickerButtonClicked {
    /**
     * Lets WebviewWidgetTrackListener reach the fragment's webview widget interaction tracker.
     */
    val fragment: EventTicketsFragment

    /**
     * Receives widget action clicks with the widget context they came from.
     */
    fun onClick(widgetContext: GenericContentContext, action: GenericContent.Item.ItemAction.Action?)

    /**
     * Closes the event tickets screen.
     */
    fun onCloseClicked()
}
