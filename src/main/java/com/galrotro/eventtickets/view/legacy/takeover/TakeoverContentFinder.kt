/*
 * Scans one response's content for event tickets pointers whose takeover window strictly contains
 * the current time and stores each match in the shared reference, so the last match in the list
 * wins; the presenter reads that reference after walking the output.
 */
package com.galrotro.eventtickets.view.legacy.takeover

import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContent
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse
import java.util.Date
import kotlin.jvm.internal.Ref

class TakeoverContentFinder(private val result: Ref.ObjectRef<MyTicketsBuzzfeedContent?>) : (MyTicketsBuzzfeedResponse) -> Unit {
    override fun invoke(buzzfeedResponse: MyTicketsBuzzfeedResponse) {
        for (content in buzzfeedResponse.data.data.content) {
            if (content is MyTicketsBuzzfeedContentEventTicketsPointer) {
                val now = Date()
                val takeoverSchedule = content.data.schedule
                // A schedule missing either bound never matches, and a start or end equal to now
                // fails too.
                if (takeoverSchedule != null
                    && takeoverSchedule.takeoverStartUtc?.before(now) == true
                    && takeoverSchedule.takeoverEndUtc?.after(now) == true
                ) {
                    // Only a new match overwrites this, so a match from an earlier call is kept
                    // when a later call finds none.
                    result.element = (content)
                }
            }
        }
    }
}
