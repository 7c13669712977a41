/*
 * Holds a price advisory and line items, with value equality over both fields, so two instances
 * with equal contents compare equal.
 */
package com.galrotro.ticketsale.presentation

import com.galrotro.domain.common.model.sales.MarketplaceLineItem
import kotlinx.collections.immutable.ImmutableList

public class TicketSaleLineItemProps(
  public val priceAdvisory: String?,
  public val lineItems: ImmutableList<MarketplaceLineItem>,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TicketSaleLineItemProps) return false
    return lineItems == other.lineItems && priceAdvisory == other.priceAdvisory
  }

  /**
   * Uses the same fields as equals; a null advisory adds 0, so a list hash of 5 gives 155.
   */
  override fun hashCode(): Int = lineItems.hashCode() * 31 + (priceAdvisory?.hashCode() ?: 0)

  override fun toString(): String =
    "TicketSaleLineItemProps(lineItems=$lineItems, priceAdvisory=$priceAdvisory)"

  public companion object
}
