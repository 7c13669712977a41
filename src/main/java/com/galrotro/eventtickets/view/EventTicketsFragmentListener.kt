package com.galrotro.eventtickets.view

/**
 * The fragment's listener under the name its decompiled callers cast to.
 */
typealias EventTicketsFragmentListener = CustomViewEventTicketsListener
