package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.event.ui.hybrid.listing.toolbar.categories.PillViewModel
import io.reactivex.functions.Function

class PillDataFinder<T, R> :
    Function<T, R?> {

    /**
     * Only an empty list passes, giving null; a non-empty list throws and a non-list fails the
     * cast.
     */
    override fun apply(param: T & Any): R? {
        // the pill data type is only known where the lookup is inlined
        if ((param as List<PillViewModel>).isNotEmpty()) {
            throw UnsupportedOperationException("findPillByDataType can only be used inlined")
        }
        return null
    }
}
