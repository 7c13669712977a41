/*
 * Feeds each network availability value into the presenter's view model relay through a
 * CopyWithHasNetwork update.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.rx.util.update

internal class HasNetworkUpdate(val presenter: EventTicketsPresenterImpl) : (Boolean) -> Unit {
    override fun invoke(hasNetwork: Boolean) {
        presenter.viewModelRelay.update(CopyWithHasNetwork(hasNetwork))
    }
}
