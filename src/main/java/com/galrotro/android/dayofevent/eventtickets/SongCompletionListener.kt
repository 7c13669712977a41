/*
 * When a MediaPlayer finishes, rewinds it to position zero so playback restarts from the
 * beginning, then notifies the fragment with SongCompleted.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.eventtickets.view.EventTicketsFragment
import android.media.MediaPlayer

internal class SongCompletionListener(
    private val fragment: EventTicketsFragment
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer) {
        player.seekTo(0)
        fragment.updateSpotifyData(EventTicketsFragment.SpotifyAudioChange.SongCompleted)
    }
}
