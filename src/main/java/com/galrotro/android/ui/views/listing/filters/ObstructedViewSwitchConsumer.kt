/*
 * For each checked value, waits for the first non-empty default switch list from the view's relay
 * and hands it to ObstructedViewDefaultSwitchConsumer with that value.
 */
package com.galrotro.android.ui.views.listing.filters

import io.reactivex.functions.Consumer

class ObstructedViewSwitchConsumer<T>(val view: ListingFiltersView) :
        Consumer<T> {
    override fun accept(isChecked: T) {
        view.viewModelRelay
                .map { it.defaultSwitches }
                .filter { it.isNotEmpty() }
                .firstElement()
                .subscribe(ObstructedViewDefaultSwitchConsumer(view, isChecked as Boolean))
                .also {
                    // The view's composite disposable holds the subscription, so it can be cleared
                    // even if no non-empty list ever arrives.
                    view.compositeDisposable.add(it)
                }
    }
}
