/*
 * RxJava predicate that passes only switch lists with at least one element and drops empty ones.
 */
package com.galrotro.android.ui.views.listing.filters

import io.reactivex.functions.Predicate

internal object NonEmptySwitches : Predicate<List<ListingFilterSwitchView.ViewModel>> {
    override fun test(switches: List<ListingFilterSwitchView.ViewModel>) = switches.isNotEmpty()
}
