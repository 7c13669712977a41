package com.galrotro.mytickets.legacy.view

import com.galrotro.mytickets.legacy.MyTicketsEpoxyTransformer

/**
 * A My Tickets buzzfeed row view: it shows one piece of content of type [T] and reports its user
 * actions to [listener].
 */
interface MyTicketsBuzzfeedView<T> {
    var data: T

    var listener: MyTicketsEpoxyTransformer.Listener?
}
