/*
 * Exposes ListingsViewTupleFunction as an RxJava Function4, so its casts and Tuple4 packing can
 * run inside operators that expect that interface.
 */
package com.galrotro.android.event.ui.listing.vertical

import io.reactivex.functions.Function4

public class Tuple4Function : Function4<Any, Any, Any, Any, Any> {
    override fun apply(
        listingsViewLists: Any,
        section: Any,
        response: Any,
        updatedAlerts: Any
    ): Any =
        ListingsViewTupleFunction.invoke(listingsViewLists, section, response, updatedAlerts)
}
