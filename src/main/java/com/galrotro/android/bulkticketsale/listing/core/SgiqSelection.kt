/*
 * Pairs a ticket quantity with its currency; SgiqPricing embeds one.
 */
package com.galrotro.android.bulkticketsale.listing.core

import com.galrotro.domain.common.model.core.CurrencyCode

data class SgiqSelection(val quantity: Int, val currency: CurrencyCode)
