/*
 * Defines the ordered section sequences of the payout setup flows and chooses one for a seller.
 * Each object is a fixed list of input sections; next and previous move through it by position,
 * and sectionContaining checks whether a flagged field's section belongs to the flow. The
 * companion's get reduces the outstanding requirements to identity, bank or both, then picks a
 * flow by bankOnly, entity type and country.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.android.payout.presentation.props.OutstandingRequirementsProps
import com.galrotro.android.payout.presentation.props.NeedsAttention
import com.galrotro.android.payout.presentation.props.PayoutInputSection
import com.galrotro.android.payout.presentation.props.PayoutInputSection.BANK_ACCOUNT
import com.galrotro.android.payout.presentation.props.PayoutInputSection.BUSINESS_INFORMATION
import com.galrotro.android.payout.presentation.props.PayoutInputSection.ENTITY_TYPE
import com.galrotro.android.payout.presentation.props.PayoutInputSection.PERSONAL_ADDRESS
import com.galrotro.android.payout.presentation.props.PayoutInputSection.PERSONAL_INFORMATION
import com.galrotro.android.payout.presentation.props.PayoutInputSection.SUBMIT
import com.galrotro.contract.navigation.destination.PayoutCountry
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType
import com.galrotro.domain.common.model.sales.PrelistOutstandingRequirements
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

sealed class PayoutNavigator(sections: PersistentList<PayoutInputSection>) {
    /**
     * Exposed read-only; the list order is the order in which sections are shown.
     */
    val sections: ImmutableList<PayoutInputSection> = sections

    fun next(current: PayoutInputSection): PayoutInputSection {
        // indexOf gives -1 for a section not in this flow, so next then returns the first section;
        // on the last section, SUBMIT in every flow, the index runs past the end and throws. In
        // BankAccount, next(BANK_ACCOUNT) is SUBMIT.
        return sections[sections.indexOf(current) + 1]
    }

    /**
     * Returns the section before current; the first section has none and throws.
     */
    fun previous(current: PayoutInputSection): PayoutInputSection {
        // A section missing from the flow throws as well, since -1 minus 1 is -2.
        return sections[sections.indexOf(current) - 1]
    }

    /**
     * The section of this flow that holds the target's field, or null when this flow does not
     * show that section.
     */
    fun sectionContaining(target: NeedsAttention.Target): PayoutInputSection? {
        // For example, a target in BANK_ACCOUNT gives null in IndividualIdentity, whose list lacks
        // that section.
        return target.inputSection.takeIf { it in sections }
    }

    /**
     * Every flow ends with SUBMIT, and all but BankAccount start with ENTITY_TYPE.
     */
    object IndividualIdentity : PayoutNavigator(
        persistentListOf(
            ENTITY_TYPE,
            PERSONAL_ADDRESS,
            PERSONAL_INFORMATION,
            SUBMIT,
        ),
    )

    object AmericanBusinessIdentity : PayoutNavigator(
        persistentListOf(
            ENTITY_TYPE,
            BUSINESS_INFORMATION,
            SUBMIT,
        ),
    )

    /**
     * Unlike the American business flow, the Canadian one also asks for personal address and
     * information after the business details.
     */
    object CanadianBusinessIdentity : PayoutNavigator(
        persistentListOf(
            ENTITY_TYPE,
            BUSINESS_INFORMATION,
            PERSONAL_ADDRESS,
            PERSONAL_INFORMATION,
            SUBMIT,
        ),
    )

    object BankAccount : PayoutNavigator(
        persistentListOf(
            BANK_ACCOUNT,
            SUBMIT,
        ),
    )

    /**
     * Each IdentityAndBank flow is its identity flow with BANK_ACCOUNT placed right after
     * ENTITY_TYPE.
     */
    object IndividualIdentityAndBank : PayoutNavigator(
        persistentListOf(
            ENTITY_TYPE,
            BANK_ACCOUNT,
            PERSONAL_ADDRESS,
            PERSONAL_INFORMATION,
            SUBMIT,
        ),
    )

    object AmericanBusinessIdentityAndBank : PayoutNavigator(
        persistentListOf(
            ENTITY_TYPE,
            BANK_ACCOUNT,
            BUSINESS_INFORMATION,
            SUBMIT,
        ),
    )

    object CanadianBusinessIdentityAndBank : PayoutNavigator(
        persistentListOf(
            ENTITY_TYPE,
            BANK_ACCOUNT,
            BUSINESS_INFORMATION,
            PERSONAL_ADDRESS,
            PERSONAL_INFORMATION,
            SUBMIT,
        ),
    )

    /**
     * offsetMultiplier holds the sign of a step between sections.
     */
    enum class Direction(val offsetMultiplier: Int) {
        FORWARD(1),
        BACK(-1),
    }

    companion object {
        fun get(
            country: PayoutCountry,
            entityType: PayoutMethodEntityType,
            bankOnly: Boolean,
            requirements: PrelistOutstandingRequirements?,
        ): PayoutNavigator {
            // Comparing with true makes a null requirements object count as not required.
            val identityRequired = requirements?.identityRequired == true
            val bankAccountRequired = requirements?.bankAccountRequired == true

            // Without exactly one outstanding requirement, both identity and bank details are collected
            val requirementsProps = when {
                identityRequired && !bankAccountRequired -> OutstandingRequirementsProps.Identity
                bankAccountRequired && !identityRequired -> OutstandingRequirementsProps.Bank
                else -> OutstandingRequirementsProps.IdentityAndBank
            }

            // Checked after the requirements are reduced but before they are used, so bankOnly
            // overrides entity type, country and requirements alike.
            if (bankOnly) return BankAccount

            // No else branch, here or for country, so a new entity type or country must be given a
            // flow before this compiles.
            return when (entityType) {
                // UNKNOWN takes the individual flows.
                PayoutMethodEntityType.INDIVIDUAL, PayoutMethodEntityType.UNKNOWN -> when (requirementsProps) {
                    // An outstanding bank requirement alone leads to the same BankAccount flow for
                    // either entity type; country matters only for business identity flows.
                    OutstandingRequirementsProps.Bank -> BankAccount
                    OutstandingRequirementsProps.Identity -> IndividualIdentity
                    OutstandingRequirementsProps.IdentityAndBank -> IndividualIdentityAndBank
                }

                PayoutMethodEntityType.BUSINESS -> when (requirementsProps) {
                    OutstandingRequirementsProps.Bank -> BankAccount
                    // For example, a Canadian business with only identity outstanding gets
                    // CanadianBusinessIdentity, five sections from ENTITY_TYPE to SUBMIT.
                    OutstandingRequirementsProps.Identity -> when (country) {
                        PayoutCountry.USA -> AmericanBusinessIdentity
                        PayoutCountry.CANADA -> CanadianBusinessIdentity
                    }

                    OutstandingRequirementsProps.IdentityAndBank -> when (country) {
                        PayoutCountry.USA -> AmericanBusinessIdentityAndBank
                        PayoutCountry.CANADA -> CanadianBusinessIdentityAndBank
                    }
                }
            }
        }
    }
}
