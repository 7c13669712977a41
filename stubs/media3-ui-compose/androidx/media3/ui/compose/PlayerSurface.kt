// Stand-in for Media3 UI Compose (androidx.media3.ui.compose), which no registry here serves: only what the app calls.
package androidx.media3.ui.compose

import android.view.SurfaceView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player

/**
 * Shows [player]'s video in a [SurfaceView]. The view is handed to the player as its video surface
 * while both are in the composition (and again whenever the player gains the command to set a
 * surface); it is cleared from the player when either changes or leaves.
 */
@Composable
fun PlayerSurface(player: Player?, modifier: Modifier = Modifier) {
    var surfaceView by remember { mutableStateOf<SurfaceView?>(null) }
    AndroidView(
        factory = { context -> SurfaceView(context).also { surfaceView = it } },
        modifier = modifier,
    )
    val view = surfaceView ?: return
    DisposableEffect(player, view) {
        val onSurface: (SurfaceView) -> Unit = { target -> player?.setVideoSurfaceView(target) }
        if (player != null && player.isCommandAvailable(Player.COMMAND_SET_VIDEO_SURFACE)) {
            onSurface(view)
        }
        val listener = object : Player.Listener {
            override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
                if (availableCommands.contains(Player.COMMAND_SET_VIDEO_SURFACE)) onSurface(view)
            }
        }
        player?.addListener(listener)
        onDispose {
            player?.removeListener(listener)
            player?.clearVideoSurfaceView(view)
        }
    }
}
