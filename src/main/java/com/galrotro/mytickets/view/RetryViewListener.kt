/*
 * Listens for the retry view's inflation and makes its tap_to_retry button push MANUAL_REFRESH
 * into the presenter's day-of-event updates.
 */
package com.galrotro.mytickets.view

import android.view.View
import com.galrotro.android.R
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateType
import com.galrotro.mytickets.legacy.mvp.MyTicketsPresenterImpl
import com.galrotro.msv2.MultiStateViewV2

private class RetryViewListener(
    private val fragment: MyTicketsFragment
) : MultiStateViewV2.ViewListener<View>() {

    /**
     * The casts to the Impl types run on each tap, and the !! throws at inflation if the view
     * lacks tap_to_retry.
     */
    override fun onInflated(view: View) {
        // a tap on retry requests a manual refresh
        view.findViewById<View>(R.id.tap_to_retry)!!.setOnClickListener {
            ((fragment.presenter as MyTicketsPresenterImpl).dayOfEventUpdateNotifier as DayOfEventUpdateNotifierImpl).updates.accept(
                DayOfEventUpdateType.MANUAL_REFRESH
            )
        }
    }
}
