/*
 * Maps a lazy-list index to that message's key by applying the key function to the item at that
 * position.
 */
package com.galrotro.android.notificationhub.view

import com.galrotro.android.notificationhub.presentation.HubMessageProps

internal class MessageListKey(
    private val key: (HubMessageProps) -> Any,
    private val items: List<HubMessageProps>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
