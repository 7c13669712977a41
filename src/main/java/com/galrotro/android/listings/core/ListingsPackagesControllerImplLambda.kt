/*
 * Dispatches on id: 0 lowers the refreshing flag; any other id wraps a Boolean.
 */
package com.galrotro.android.listings.core

import com.galrotro.android.contract.NetworkStatus

// Callbacks of ListingsPackagesControllerImpl, picked by id
internal class ListingsPackagesControllerImplLambda(
    private val impl: ListingsPackagesControllerImpl,
    private val id: Byte,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = with(impl) {
        when (id.toInt()) {
            0 -> {
                p1 as NetworkStatus
                _refreshing.accept(false)
            }
            else -> {
                p1 as Boolean
                // Waits for the first status update, then emits the captured Boolean in its place.
                networkStatusService.statusUpdates()
                    .take(1)
                    .map { p1 }
            }
        }
    }
}
