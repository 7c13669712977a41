/*
 * Suspending callable that hands a Snapchat button's meta value to
 * EventTicketsListener.generateSnapchatSticker, so it must be invoked from a coroutine.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.domain.common.model.widgets.WidgetsResponse

class SnapchatUnlockStickerAction(
    private val listener: EventTicketsListener,
    private val meta: WidgetsResponse.Widget.Snapchat.Data.Button.Value.Meta,
) {
    suspend operator fun invoke() {
        listener.generateSnapchatSticker(meta)
    }
}
