/*
 * Collects response content items into a list owned by the caller; its type matches walkDown's
 * walkFunction, so passing it there flattens a whole output tree.
 */
package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContent
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse

import java.util.ArrayList

import kotlin.Unit

internal class WalkDownContentFunction(
    val content: ArrayList<MyTicketsBuzzfeedContent>
) : Function1<MyTicketsBuzzfeedResponse, Unit> {
    override fun invoke(p1: MyTicketsBuzzfeedResponse) {
        p1.data.data.content.forEach(content::add)
    }
}
