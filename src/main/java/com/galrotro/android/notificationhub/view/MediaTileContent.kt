/*
 * Captures one MessageTile in a composable function object that renders
 * NotificationRowComposables.MediaTile for it when invoked.
 */
package com.galrotro.android.notificationhub.view

import androidx.compose.runtime.Composable
import com.galrotro.android.notificationhub.presentation.MessageTile

private class MediaTileContent(
    private val tile: MessageTile,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = NotificationRowComposables.MediaTile(tile)
}
