/*
 * Calls PayoutNavigator.get with combinations of country, entity type, a bank-only flag and
 * outstanding requirements. Each test checks by reference which navigator comes back, and some
 * also check part of its section sequence. The requirements helper builds the requirements model
 * with only the identity and bank flags varying.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.android.payout.presentation.props.PayoutInputSection
import com.galrotro.contract.navigation.destination.PayoutCountry
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType
import com.galrotro.domain.common.model.sales.PrelistOutstandingRequirements
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The payout flow that is chosen from the entity type, the country, and the seller's outstanding requirements.
 */
class PayoutNavigatorTest {

    /**
     * Identity verification is false and the URL and disclaimer are null in every case, so only
     * the two flags separate the tests.
     */
    private fun requirements(identity: Boolean, bank: Boolean) = PrelistOutstandingRequirements(
        bankAccountRequired = bank,
        identityRequired = identity,
        identityVerificationRequired = false,
        verificationUrl = null,
        disclaimer = null,
    )

    @Test
    fun businessWithOnlyIdentityOutstandingGetsTheCountrysIdentityFlow() {
        val navigator = PayoutNavigator.get(
            country = PayoutCountry.CANADA,
            entityType = PayoutMethodEntityType.BUSINESS,
            bankOnly = false,
            requirements = requirements(identity = true, bank = false),
        )

        // assertSame checks reference identity, so get must return this exact instance.
        assertSame(PayoutNavigator.CanadianBusinessIdentity, navigator)
        // The Canadian business identity flow ends with the submit section.
        assertEquals(PayoutInputSection.SUBMIT, navigator.sections.last())
    }

    @Test
    fun bankOnlyWinsOverEntityTypeAndRequirements() {
        // Every other input points elsewhere (a business entity, with identity and bank both
        // outstanding), so this case shows the bank-only flag decides on its own.
        val navigator = PayoutNavigator.get(
            country = PayoutCountry.USA,
            entityType = PayoutMethodEntityType.BUSINESS,
            bankOnly = true,
            requirements = requirements(identity = true, bank = true),
        )

        assertSame(PayoutNavigator.BankAccount, navigator)
    }

    @Test
    fun missingRequirementsCollectIdentityAndBank() {
        // Null requirements, meaning none are known, lead to collecting both identity and bank.
        val navigator = PayoutNavigator.get(
            country = PayoutCountry.USA,
            entityType = PayoutMethodEntityType.INDIVIDUAL,
            bankOnly = false,
            requirements = null,
        )

        assertSame(PayoutNavigator.IndividualIdentityAndBank, navigator)
        // In this flow the section after entity type is the bank account.
        assertEquals(PayoutInputSection.BANK_ACCOUNT, navigator.next(PayoutInputSection.ENTITY_TYPE))
    }
}
