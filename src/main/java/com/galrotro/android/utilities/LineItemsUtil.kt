package com.galrotro.android.utilities

import com.galrotro.domain.common.model.sales.LineItem
import com.galrotro.domain.common.model.sales.LineItemRole

/**
 * Line-item lookups shared by checkout and analytics.
 */
object LineItemsUtil {

    /**
     * First line item with the given role; null when the list is null or holds no such item.
     */
    fun getByRole(lineItems: List<LineItem>?, lineItemRole: LineItemRole): LineItem? =
        lineItems?.firstOrNull { it.role == lineItemRole }
}
