/*
 * An RxJava map step that wraps a sort method in an Arrow Option; the parameter is non-null, so
 * the result is always Some.
 */
package com.galrotro.android.ui.views.listing.filters

import arrow.core.Option
import arrow.core.toOption
import com.galrotro.maps.helper.ListingSortMethod
import io.reactivex.functions.Function

object CurrentSortMapper : Function<ListingSortMethod, Option<ListingSortMethod>> {
    override fun apply(sort: ListingSortMethod): Option<ListingSortMethod> {
        return sort.toOption()
    }
}
