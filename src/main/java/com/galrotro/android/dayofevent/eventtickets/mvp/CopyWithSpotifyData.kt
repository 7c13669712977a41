/*
 * Returns a view model copy carrying the Spotify data fixed at construction; other fields keep
 * their values.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal class CopyWithSpotifyData(private val spotifyData: EventTicketsViewModel.SpotifyData) : (EventTicketsViewModel) -> EventTicketsViewModel {
    override fun invoke(model: EventTicketsViewModel) : EventTicketsViewModel = model.copy(spotifyData = spotifyData)
}
