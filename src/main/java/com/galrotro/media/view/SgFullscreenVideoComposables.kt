/*
 * Shows one video full screen. A Box painted black holds a player that fills the width and sits
 * centered, with a translucent back button pinned to the top start corner. The player is built
 * from the URL alone, without a thumbnail. Going back and the start of playback are both handed to
 * the caller through the two callbacks.
 */
package com.galrotro.media.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButtonIcon
import com.galrotro.media.core.VideoAsset

/**
 * Groups the fullscreen video composables under one object, so callers reach them as
 * SgFullscreenVideoComposables.FullscreenVideoPlayer.
 */
object SgFullscreenVideoComposables {

    /**
     * Plays [videoUrl] on a black screen with a back button over it; [onVideoPlay] runs when the
     * user starts playback.
     */
    @Composable
    fun FullscreenVideoPlayer(
        videoUrl: String,
        onNavigateUp: () -> Unit,
        modifier: Modifier,
        onVideoPlay: () -> Unit,
    ) {
        // The black background goes on the caller's modifier, so the caller's size sets the black
        // area. Alignment.Center centers the player within that area.
        Box(
            modifier = modifier.background(DesignSystemTheme.colors.palette.black),
            contentAlignment = Alignment.Center,
        ) {
            // thumbnailUrl is null, so the asset carries no preview image.
            VideoPlayer(
                modifier = Modifier.fillMaxWidth(),
                asset = VideoAsset(url = videoUrl, thumbnailUrl = null),
                onPlay = onVideoPlay,
            )

            // statusBarsPadding comes before padding, so the button first clears the status bar
            // and is then inset 20dp sideways and 8dp vertically. It is declared after the player,
            // so it draws on top of it.
            DesignSystemNavButton(
                icon = DesignSystemNavButtonIcon.Back,
                onClick = onNavigateUp,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .statusBarsPadding()
                    .padding(horizontal = 20.dp, vertical = 8.dp),
                iconColor = DesignSystemTheme.colors.iconPrimaryAlt,
                rippleColor = DesignSystemTheme.colors.iconPrimaryAlt,
                backgroundColor = DesignSystemTheme.colors.palette.blackAlpha32,
                borderWidth = 0.dp,
            )
        }
    }
}
