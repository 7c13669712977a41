package com.galrotro.android.dayofevent.mytickets.view

/**
 * A buzzfeed row view: it shows one piece of content of type [T].
 */
interface MyTicketsBuzzfeedView<T> {
    var data: T
}
