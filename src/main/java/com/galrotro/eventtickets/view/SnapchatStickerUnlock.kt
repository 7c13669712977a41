/*
 * Callable action that forwards one Snapchat widget button's meta to the listener's
 * generateSnapchatSticker when invoked.
 */
package com.galrotro.eventtickets.view

import com.galrotro.domain.common.model.widgets.WidgetsResponse

internal class SnapchatStickerUnlock(
    private val listener: CustomViewEventTicketsListener,
    private val meta: WidgetsResponse.Widget.Snapchat.Data.Button.Value.Meta,
) {
    suspend operator fun invoke() {
        listener.generateSnapchatSticker(meta)
    }
}
