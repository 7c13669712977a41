/*
 * Declares field injection for the three fetch workers.
 */
package com.galrotro.android.dayofevent.repository

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker

interface DayOfEventRepositoryInjector {
    fun inject(worker: EventTicketsFetchWorker)
    fun inject(worker: MembershipCardsFetchWorker)
    fun inject(worker: MyTicketsFetchWorker)

    companion object {
        // Holds the interface's canonical name, used as a component name.
        val COMPONENT_NAME: String = DayOfEventRepositoryInjector::class.java.canonicalName
    }
}
