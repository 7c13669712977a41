/*
 * Supplies one shared SaleAnalytics object that adds no members of its own.
 */
package com.galrotro.android.sdk.sale.utilities

import com.galrotro.android.sdk.sale.SaleAnalytics

object NopSaleAnalytics : SaleAnalytics
