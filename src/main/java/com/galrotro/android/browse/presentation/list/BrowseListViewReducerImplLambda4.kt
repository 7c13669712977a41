/*
 * Turns a message handler into a one-argument callback. The classId decides how the argument is
 * cast and wrapped into a Message. Most branches always send a message, but the tracking and share
 * branches send nothing when the item lacks a track target or an event destination id. An argument
 * of the wrong type throws ClassCastException at the cast.
 */
package com.galrotro.android.browse.presentation.list

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.presentation.BrowseEventItem
import com.galrotro.android.browse.presentation.BrowsePerformerItem
import com.galrotro.domain.common.model.browse.Destination

// class BrowseListViewReducerImplLambda4 superInterfaces: [kotlin/jvm/functions/Function1<kotlin/Any?, kotlin/Unit>]
internal class BrowseListViewReducerImplLambda4(val function: Function1<Message, Unit>, val classId: Byte): Function1<Any?, Unit> {
    override operator fun invoke (p1: Any?): Unit {
        when( this.classId.toInt() ) {
            0 -> this.function(Message.OnDateFilterSelected(p1 as DateFilter))
            1 -> {
                val eventItem = p1 as BrowseEventItem
                val target = eventItem.trackTarget
                // The track target is read once, so the null check and the message use the same
                // value.
                target.takeIf { current -> (current !== null) }?.let(block = { trackTarget -> Message.OnTrackingToggled(eventItem.sectionId, eventItem.itemId, trackTarget) })?.let(block = function)
            }
            2 -> this.function(Message.OnPerformerTrackingToggled((p1 as BrowsePerformerItem).performerId))
            3 -> this.function(Message.OnPerformerShareClicked((p1 as BrowsePerformerItem).performerId))
            4 -> {
                val eventItem = p1 as BrowseEventItem
                // A destination that is not an Event becomes null through the safe cast, and the
                // share click is dropped.
                val asEvent = eventItem.destination as? Destination.Event
                val eventId = asEvent?.id
                eventId.takeIf { current -> (current != null) }?.let(block = { id -> Message.OnShareClicked(id) })?.let(block = function)
            }
            5 -> this.function(Message.OnSeeAllClicked((p1 as BrowseListSection).sectionId))
            else -> this.function(Message.OnSectionsVisible(p1 as Set<String>))
        }
    }
}
