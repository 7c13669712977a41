/*
 * Writes each emitted value into the access code field; the value must be a String, or the cast
 * throws.
 */
package com.galrotro.android.ui.views.listing.filters

import io.reactivex.functions.Consumer

class AccessCodeTextConsumer<T>(val view: ListingFiltersView) : Consumer<T> {
    override fun accept(text: T) {
        view.binding.accessCode.setText(text as String)
    }
}
