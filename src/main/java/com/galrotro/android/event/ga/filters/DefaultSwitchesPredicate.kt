/*
 * RxJava Predicate that lets a switch list through only when HasDefaultSwitches finds it
 * non-empty.
 */
package com.galrotro.android.event.ga.filters

import io.reactivex.functions.Predicate

private class DefaultSwitchesPredicate : Predicate<List<GAListingFilterSwitchView.ViewModel>> {
    override fun test(t: List<GAListingFilterSwitchView.ViewModel>): Boolean = HasDefaultSwitches(t)
}
