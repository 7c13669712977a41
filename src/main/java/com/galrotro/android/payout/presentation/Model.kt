/*
 * Immutable state of the payout method form: the section being edited, the bank country and the
 * supported countries, and one sub-model each for bank, business, personal and address data.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.android.payout.presentation.props.NeedsAttention
import com.galrotro.android.payout.presentation.props.PayoutInputSection
import com.galrotro.contract.navigation.destination.PayoutCountry
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType
import kotlinx.collections.immutable.ImmutableList

/**
 * A null fieldRequiringUserAttention means no field is flagged, and the two Boolean flags select
 * error-correction and edit behaviour.
 */
internal data class Model(
    val currentInputSection: PayoutInputSection,
    val bankCountry: PayoutCountry,
    val bankModel: BankModel,
    val businessModel: BusinessModel,
    val personalModel: PersonalModel,
    val addressModel: AddressModel,
    val fieldRequiringUserAttention: NeedsAttention.Target?,
    val bankSupportedCountries: ImmutableList<PayoutCountry>,
    val entityType: PayoutMethodEntityType,
    val errorCorrectionMode: Boolean,
    val editMode: Boolean
)
