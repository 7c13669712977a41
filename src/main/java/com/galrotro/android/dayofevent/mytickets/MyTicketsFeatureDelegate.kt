/*
 * Lets the host choose whether the app bar is shown, and warm up logged-out and no-tickets states
 * on a MultiStateViewV2 with click callbacks; each warm-up returns a string naming the state it
 * prepared.
 */
package com.galrotro.android.dayofevent.mytickets

import com.galrotro.msv2.MultiStateViewV2

interface MyTicketsFeatureDelegate {
    fun isAppBarEnabled(): Boolean

    fun warmupLoggedOutState(
        view: MultiStateViewV2,
        onClickToLogin: () -> Unit
    ): String

    fun warmupNoTicketsState(
        view: MultiStateViewV2,
        onClickToFindTickets: () -> Unit,
        onClickToAddTickets: () -> Unit
    ): String
}
