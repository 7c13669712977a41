/*
 * Renders the message at a given lazy-list index as a NotificationRow with a plain Modifier.
 */
package com.galrotro.android.notificationhub.view

import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.galrotro.android.notificationhub.presentation.HubMessageProps

internal class MessageListItem(
    private val items: List<HubMessageProps>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // The index is always below the list size because the builder passes that size as count.
        // An index outside that range throws.
        val item = items[index]
        NotificationRowComposables.NotificationRow(props = item, modifier = Modifier)
    }
}
