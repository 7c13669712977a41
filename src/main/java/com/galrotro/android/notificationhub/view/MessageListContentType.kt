package com.galrotro.android.notificationhub.view

import com.galrotro.android.notificationhub.presentation.HubMessageProps

internal class MessageListContentType(
    private val items: List<HubMessageProps>,
) : (Int) -> Any? {
    // Every item has the same (null) content type.
    override fun invoke(index: Int): Any? {
        // An index outside [items] throws here before null is returned.
        items[index]
        return null
    }
}
