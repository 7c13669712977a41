package com.galrotro.android.dayofevent.mytickets

interface MyTicketsBuzzfeedFragmentComponentProvider {
    /**
     * Returns the subcomponent whose inject method fills MyTicketsBuzzfeedFragment's fields.
     */
    fun newMyTicketsBuzzfeedFragmentComponent(): MyTicketsBuzzfeedFragmentComponent
}
