/*
 * Routes a request for initial ticket data into a day-of-event refresh. It reaches the notifier
 * through the concrete logic and repository types, so those casts must match the injected objects.
 */
package com.galrotro.mytickets.presentation

import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier.Companion.automaticRefresh
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateType
import com.galrotro.mytickets.core.logic.InitMyTicketsLogic
import com.galrotro.mytickets.data.MyTicketsRepositoryLegacyCompat

// Triggers a day-of-event refresh, flagged as coming from account linking when requested.
internal fun MyTicketsEffects.fetchInitialTicketsData(isFromAccountLinking: Boolean) {
    ((initMyTicketsLogic as InitMyTicketsLogic.Impl).myTicketsRepository as MyTicketsRepositoryLegacyCompat)
        .dayOfEventUpdateNotifier.let {
            // Account linking pushes FROM_ACCOUNT_LINKING straight onto the notifier's updates
            // relay, which requires the concrete implementation.
            if (isFromAccountLinking) {
                (it as DayOfEventUpdateNotifierImpl).updates.accept(DayOfEventUpdateType.FROM_ACCOUNT_LINKING)
            } else {
                // Any other caller uses the companion's automaticRefresh extension instead.
                it.automaticRefresh()
            }
        }
}
