package com.galrotro.eventtickets.view.legacy

import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.eventtickets.view.EventTicketsFragmentListener
import com.galrotro.rally.view.legacy.widgets.spotify.compose.PlayPause

class SpotifyRecycledAction(
    private val factory: EventTicketsItemSpecFactory
) : Function0<Unit> {
    /**
     * Resets the fragment's Spotify state to INITIAL with no media url. Does nothing when
     * the factory has no listener.
     */
    override fun invoke() {
        (factory.listener as EventTicketsFragmentListener?)?.fragment?.updateSpotifyData(
            EventTicketsFragment.SpotifyAudioChange.StateChanged(
                state = PlayPause.State.INITIAL,
                mediaUrl = null
            )
        )
    }
}
