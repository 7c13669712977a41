package com.galrotro.legacy.checkout.presentation

import com.galrotro.android.utilities.LineItemsUtil
import com.galrotro.domain.common.model.sales.LineItem
import com.galrotro.domain.common.model.sales.LineItemRole
import java.math.BigDecimal

/**
 * Only the line item with the Total role is read; other items' prices are not summed.
 */
internal object TotalPriceSelector : (List<@JvmSuppressWildcards LineItem>) -> @JvmSuppressWildcards BigDecimal {
    // Falls back to zero when there is no total line item or it has no price
    override fun invoke(lineItems: List<@JvmSuppressWildcards LineItem>): BigDecimal {
        return LineItemsUtil.getByRole(lineItems, LineItemRole.Total)?.totalPrice ?: BigDecimal.ZERO
    }
}
