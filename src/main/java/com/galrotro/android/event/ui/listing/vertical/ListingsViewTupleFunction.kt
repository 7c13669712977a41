/*
 * Casts four untyped values to their expected types and packs them into an arrow Tuple4; a value
 * of the wrong class throws ClassCastException.
 */
package com.galrotro.android.event.ui.listing.vertical

import arrow.core.Tuple4
import com.galrotro.android.api.listings.model.ListingsResponse

object ListingsViewTupleFunction : (Any, Any, Any, Any) -> Any {
    override fun invoke(
        listingsViewLists: Any,
        section: Any,
        response: Any,
        updatedAlerts: Any
    ) = Tuple4(
        listingsViewLists as EventUiPresentation.ListingsViewLists,
        section as List<*>,
        response as ListingsResponse,
        updatedAlerts as Boolean
    )
}
