/*
 * Names the sections of the payout input form, four of which NeedsAttention targets point into.
 */
package com.galrotro.android.payout.presentation.props

enum class PayoutInputSection {
    ENTITY_TYPE,
    BANK_ACCOUNT,
    PERSONAL_ADDRESS,
    PERSONAL_INFORMATION,
    BUSINESS_INFORMATION,
    SUBMIT
}
