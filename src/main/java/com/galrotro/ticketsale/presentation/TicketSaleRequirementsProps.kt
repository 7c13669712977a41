/*
 * Requirements section state: the seller must supply more information, must verify identity, or
 * has met payout requirements and sees line items with a create-listing button. Every variant
 * exposes isLoading, so progress can be shown without checking which variant is held.
 */
package com.galrotro.ticketsale.presentation

import kotlinx.collections.immutable.toImmutableList

internal sealed interface TicketSaleRequirementsProps {
  val isLoading: Boolean

  data class MoreInformationRequired(
    val onMoreInformationRequired: () -> Unit,
    override val isLoading: Boolean,
  ) : TicketSaleRequirementsProps

  data class IdentityVerificationRequired(
    val onIdentityVerificationRequired: () -> Unit,
    override val isLoading: Boolean,
  ) : TicketSaleRequirementsProps

  sealed interface PayoutRequirementsSatisfied : TicketSaleRequirementsProps {
    val lineItemsProps: TicketSaleLineItemProps
    val buttonEnabled: Boolean
    val isEditingListing: Boolean
    val quantity: Int
    val onCreateListing: () -> Unit

    /**
     * Only quantity and edit mode come from the caller. Line items are empty, the button is
     * disabled, the create action does nothing and isLoading is always true.
     */
    data class Loading(
      override val quantity: Int,
      override val isEditingListing: Boolean,
    ) : PayoutRequirementsSatisfied {
      /**
       * These overrides are declared in the class body, so the generated equals, hashCode and
       * toString compare only quantity and isEditingListing.
       */
      override val lineItemsProps = TicketSaleLineItemProps(null, lineItems = emptyList<Nothing>().toImmutableList())
      override val isLoading = true
      override val onCreateListing = {}
      override val buttonEnabled = false
    }

    /**
     * Unlike Loading, isLoading and buttonEnabled are passed in separately, so a loaded state can
     * still report loading.
     */
    data class Loaded(
      override val lineItemsProps: TicketSaleLineItemProps,
      override val buttonEnabled: Boolean,
      override val isEditingListing: Boolean,
      override val isLoading: Boolean,
      override val quantity: Int,
      override val onCreateListing: () -> Unit,
    ) : PayoutRequirementsSatisfied
  }

  companion object
}
