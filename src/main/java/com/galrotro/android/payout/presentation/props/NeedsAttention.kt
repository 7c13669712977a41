/*
 * Describes whether a payout form field must be brought to the user's attention: Some pairs a
 * field Target with a callback, and None means nothing is flagged. Each Target names its
 * PayoutInputSection, so a flagged field also tells which section of the form holds it.
 */
package com.galrotro.android.payout.presentation.props

sealed class NeedsAttention {
    /**
     * Because this is a data class, equality includes the callback, and two separate lambda
     * instances compare unequal even when the target matches.
     */
    data class Some(
        val target: Target,
        val onAttentionGrabbed: () -> Unit,
    ) : NeedsAttention()

    object None : NeedsAttention()

    /**
     * Every target maps to one of four sections, and none maps to ENTITY_TYPE or SUBMIT. For
     * example, ROUTING_NUMBER resolves to BANK_ACCOUNT.
     */
    enum class Target(val inputSection: PayoutInputSection) {
        TRANSIT_NUMBER(inputSection = PayoutInputSection.BANK_ACCOUNT),
        INSTITUTION_NUMBER(inputSection = PayoutInputSection.BANK_ACCOUNT),
        ROUTING_NUMBER(inputSection = PayoutInputSection.BANK_ACCOUNT),
        ACCOUNT_NUMBER(inputSection = PayoutInputSection.BANK_ACCOUNT),
        FIRST_NAME(inputSection = PayoutInputSection.PERSONAL_INFORMATION),
        LAST_NAME(inputSection = PayoutInputSection.PERSONAL_INFORMATION),
        EMAIL(inputSection = PayoutInputSection.PERSONAL_INFORMATION),
        BIRTHDAY(inputSection = PayoutInputSection.PERSONAL_INFORMATION),
        TAX_ID(inputSection = PayoutInputSection.PERSONAL_INFORMATION),
        ADDRESS1(inputSection = PayoutInputSection.PERSONAL_ADDRESS),
        ADDRESS2(inputSection = PayoutInputSection.PERSONAL_ADDRESS),
        LOCALITY(inputSection = PayoutInputSection.PERSONAL_ADDRESS),
        REGION(inputSection = PayoutInputSection.PERSONAL_ADDRESS),
        POSTAL_CODE(inputSection = PayoutInputSection.PERSONAL_ADDRESS),
        BUSINESS_NAME(inputSection = PayoutInputSection.BUSINESS_INFORMATION),
        BUSINESS_TAX_ID(inputSection = PayoutInputSection.BUSINESS_INFORMATION),
        BUSINESS_ADDRESS1(inputSection = PayoutInputSection.BUSINESS_INFORMATION),
        BUSINESS_ADDRESS2(inputSection = PayoutInputSection.BUSINESS_INFORMATION),
        BUSINESS_LOCALITY(inputSection = PayoutInputSection.BUSINESS_INFORMATION),
        BUSINESS_REGION(inputSection = PayoutInputSection.BUSINESS_INFORMATION),
        BUSINESS_POSTAL_CODE(inputSection = PayoutInputSection.BUSINESS_INFORMATION);
    }
}
