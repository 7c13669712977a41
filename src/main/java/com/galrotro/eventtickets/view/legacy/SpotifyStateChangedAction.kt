/*
 * Forwards a Spotify player state change to the fragment as a StateChanged update, using the
 * message argument as the media url. SpotifyRecycledAction sends the same update type with INITIAL
 * and a null url.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.eventtickets.view.EventTicketsFragmentListener
import com.galrotro.rally.view.legacy.widgets.spotify.compose.PlayPause

class SpotifyStateChangedAction(
    private val factory: EventTicketsItemSpecFactory
) : Function2<PlayPause.State, String?, Unit> {
    override fun invoke(playState: PlayPause.State, message: String?) {
        (factory.listener as EventTicketsFragmentListener?)?.fragment?.updateSpotifyData(
            EventTicketsFragment.SpotifyAudioChange.StateChanged(
                state = playState,
                mediaUrl = message
            )
        )
    }
}
