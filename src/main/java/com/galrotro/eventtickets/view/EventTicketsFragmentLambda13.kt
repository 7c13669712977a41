package com.galrotro.eventtickets.view

import android.media.MediaPlayer

/**
 * Rewinds the player and reports the finished song to the fragment.
 */
class EventTicketsFragmentLambda13(
    val fragment: EventTicketsFragment
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        // Rewinding first means the next play starts the song from the beginning.
        mp.seekTo(0)
        fragment.updateSpotifyData(EventTicketsFragment.SpotifyAudioChange.SongCompleted)
    }
}
