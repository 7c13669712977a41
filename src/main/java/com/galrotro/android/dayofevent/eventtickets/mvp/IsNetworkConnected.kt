/*
 * Predicate that maps a network status to its connected flag, for filtering on connectivity.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.contract.NetworkStatus

private object IsNetworkConnected : Function1<NetworkStatus, Boolean> {
    override fun invoke(networkStatus: NetworkStatus) = networkStatus.isConnected
}
