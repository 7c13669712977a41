/*
 * The interface declares no members, and Impl has no dependencies.
 */
package com.galrotro.android.sellactivitydetail.presentation.viewreducers

internal interface ListingDetailsTableViewReducer {
    class Impl : ListingDetailsTableViewReducer
}
