package com.galrotro.mytickets.legacy.view

/**
 * Display values for one notice banner. icon is the notice's secondary title, shown as the
 * banner's header line; each text hides its line when empty.
 */
data class MyTicketsBannerProps(
    val icon: String,
    val title: String,
    val description: String,
)
