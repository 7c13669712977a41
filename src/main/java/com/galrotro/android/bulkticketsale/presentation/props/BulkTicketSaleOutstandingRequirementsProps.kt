/*
 * Names which seller requirement is still outstanding: identity, identity verification, bank, or
 * both bank and identity.
 */
package com.galrotro.android.bulkticketsale.presentation.props

sealed interface BulkTicketSaleOutstandingRequirementsProps {

    /**
     * Declared on the interface, so any case's optional disclaimer can be read without matching on
     * its subtype.
     */
    val disclaimer: String?

    data class Identity(override val disclaimer: String?) : BulkTicketSaleOutstandingRequirementsProps

    data class IdentityVerification(override val disclaimer: String?) : BulkTicketSaleOutstandingRequirementsProps

    data class Bank(override val disclaimer: String?) : BulkTicketSaleOutstandingRequirementsProps

    data class BankAndIdentity(override val disclaimer: String?) : BulkTicketSaleOutstandingRequirementsProps
}
