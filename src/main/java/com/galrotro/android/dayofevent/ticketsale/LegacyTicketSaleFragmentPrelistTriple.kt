package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.api.model.sales.PrelistInfo
import java.math.BigDecimal

/**
 * Combines the prelist info with the selected quantity and price.
 */
internal class LegacyTicketSaleFragmentPrelistTriple(private val quantity: Int?, private val price: BigDecimal?) :
    (PrelistInfo?) -> @JvmSuppressWildcards Any {
    /**
     * Quantity and price are fixed at construction, so every emitted prelist info, including null,
     * is paired with the same values.
     */
    override fun invoke(prelistInfo: PrelistInfo?) = Triple(prelistInfo, quantity, price)
}
