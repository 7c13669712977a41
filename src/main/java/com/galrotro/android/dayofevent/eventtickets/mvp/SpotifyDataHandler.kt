/*
 * Receives SpotifyData and hands a SpotifyDataUpdate built from it to the update extension on the
 * presenter's viewModelRelay.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.rx.util.update

internal class SpotifyDataHandler(private val presenter: EventTicketsPresenterImpl) :
    (EventTicketsViewModel.SpotifyData) -> Unit {
    override fun invoke(data: EventTicketsViewModel.SpotifyData) {
        presenter.viewModelRelay.update(SpotifyDataUpdate(data))
    }
}
