/*
 * Holds the whole payout form state as one immutable value: the section on screen, the bank,
 * business, personal and address models, and the field to highlight. It also carries the supported
 * bank countries, entity and funding types, the existing method id, error and back button flags,
 * and address suggestions.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.android.googleplaces.core.entity.PlaceSuggestion
import com.galrotro.android.payout.presentation.props.NeedsAttention
import com.galrotro.android.payout.presentation.props.PayoutInputSection
import com.galrotro.contract.navigation.destination.PayoutCountry
import com.galrotro.contract.navigation.destination.PayoutUiOrigin
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.domain.common.model.sales.PrelistOutstandingRequirements
import kotlinx.collections.immutable.ImmutableList

/**
 * Immutable lists and vals mean each state change is a new instance, typically made with copy.
 */
data class PayoutModel(
    val currentInputSection: PayoutInputSection,
    val bankCountry: PayoutCountry,
    val bankModel: BankModel,
    val businessModel: BusinessModel,
    val personalModel: PersonalModel,
    val addressModel: AddressModel,
    val fieldRequiringUserAttention: NeedsAttention.Target?,
    val bankSupportedCountries: ImmutableList<PayoutCountry>,
    val entityType: PayoutMethodEntityType,
    val existingPayoutMethodId: String?,
    val showGeneralError: Boolean,
    val outstandingRequirements: PrelistOutstandingRequirements?,
    val uiOrigin: PayoutUiOrigin,
    val existingFundingType: PayoutMethodFundingType,
    val backButtonEnabled: Boolean,
    val addressAutocompletePredictions: ImmutableList<PlaceSuggestion>
)
