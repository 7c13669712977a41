/*
 * An RxJava Action that calls the fragment's syncData when run; every id branch makes that same
 * call.
 */
package com.galrotro.android.ui.fragments

import io.reactivex.functions.Action

class TrackingDashboardFragmentLambda6(
    @JvmField val fragment: TrackingDashboardFragment,
    @JvmField val id: Byte
) : Action {
    override fun run() {
        when (id.toInt()) {
            0 -> fragment.syncData()
            1 -> fragment.syncData()
            2 -> fragment.syncData()
            else -> fragment.syncData()
        }
    }
}
