/*
 * Pushes each incoming map data value into the presenter's view model relay as a CopyWithMapData
 * update.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.rx.util.update

internal class MapDataUpdate(val presenter: EventTicketsPresenterImpl) : (EventTicketsViewModel.MapData) -> Unit {
    override fun invoke(data: EventTicketsViewModel.MapData) {
        presenter.viewModelRelay.update(CopyWithMapData(data))
    }
}
