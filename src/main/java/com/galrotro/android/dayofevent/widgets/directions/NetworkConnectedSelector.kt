/*
 * Maps a network status to whether it reports being connected.
 */
package com.galrotro.android.dayofevent.widgets.directions

import com.galrotro.android.contract.NetworkStatus

internal object NetworkConnectedSelector : (NetworkStatus) -> Boolean {

    override fun invoke(networkStatus: NetworkStatus) = networkStatus.isConnected
}
