/*
 * Ignores the model it is given and returns null on every call.
 */
package com.galrotro.android.bulkticketsale.view

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel

internal object BulkTicketSaleScreenNullSelector : (BulkTicketSaleModel) -> Any? {
    override fun invoke(model: BulkTicketSaleModel): Nothing? = null
}
