/*
 * RxJava predicate that lets a switch list through only when it holds at least one item.
 */
package com.galrotro.android.event.ui.filters

import com.galrotro.android.event.ui.legacy.LegacyListingFilterSwitchView

import io.reactivex.functions.Predicate

object NonEmptySwitchListPredicate : Predicate<List<LegacyListingFilterSwitchView.ViewModel>> {
    override fun test(t: List<LegacyListingFilterSwitchView.ViewModel>): Boolean {
        return t.isNotEmpty()
    }
}
