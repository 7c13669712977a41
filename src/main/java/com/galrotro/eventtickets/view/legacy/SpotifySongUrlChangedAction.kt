/*
 * Forwards a change of the current Spotify song to the fragment as a CurrentSongUrlChanged update,
 * with the Int argument sent as newTrackNum. It does nothing without a listener.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.eventtickets.view.EventTicketsFragmentListener

class SpotifySongUrlChangedAction(
    private val factory: EventTicketsItemSpecFactory
) : Function2<String, Int, Unit> {
    override fun invoke(url: String, videoStartTime: Int) {
        (factory.listener as EventTicketsFragmentListener?)?.fragment?.updateSpotifyData(
            EventTicketsFragment.SpotifyAudioChange.CurrentSongUrlChanged(
                newUrl = url,
                newTrackNum = videoStartTime
            )
        )
    }
}
