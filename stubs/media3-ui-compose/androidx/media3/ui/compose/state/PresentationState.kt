// Stand-in for Media3 UI Compose (androidx.media3.ui.compose), which no registry here serves: only what the app calls.
package androidx.media3.ui.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.media3.common.C
import androidx.media3.common.Player

/**
 * Remembers a [PresentationState] for [player] and keeps it current while the call site is in the
 * composition.
 */
@Composable
fun rememberPresentationState(player: Player?): PresentationState {
    val state = remember(player) { PresentationState(player) }
    DisposableEffect(state) {
        state.start()
        onDispose { state.stop() }
    }
    return state
}

/**
 * What a video surface should show: [coverSurface] is true until the player renders its first
 * frame, and again whenever the current tracks hold no selected video track.
 */
class PresentationState(private val player: Player?) {
    var coverSurface by mutableStateOf(true)
        private set

    private val listener = object : Player.Listener {
        override fun onRenderedFirstFrame() {
            coverSurface = false
        }

        override fun onEvents(player: Player, events: Player.Events) {
            if (events.contains(Player.EVENT_TRACKS_CHANGED) && !hasSelectedVideo(player)) {
                coverSurface = true
            }
        }
    }

    internal fun start() {
        val player = player ?: return
        if (!hasSelectedVideo(player)) coverSurface = true
        player.addListener(listener)
    }

    internal fun stop() {
        player?.removeListener(listener)
    }

    private fun hasSelectedVideo(player: Player): Boolean =
        player.isCommandAvailable(Player.COMMAND_GET_TRACKS) &&
            player.currentTracks.isTypeSelected(C.TRACK_TYPE_VIDEO)
}
