/*
 * Describes a navigation destination whose single Args value carries a payout-method form's state:
 * personal and bank fields, country, entity and funding types, two terms flags and the UI origin.
 * Args and its nested BusinessInformation are both kotlinx-serializable and Parcelable, so one
 * value can be encoded with kotlinx.serialization or placed in an Android Bundle. Properties
 * without defaults must be supplied by the caller; the others start as default-constructed Field
 * or DateOfBirthField values, false or null.
 */
package com.galrotro.contract.navigation.destination

import android.os.Parcelable

import com.galrotro.android.sdk.payout.DateOfBirthField
import com.galrotro.android.sdk.payout.Field
import com.galrotro.domain.common.model.payouts.PayoutBankSupportedCountry
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingTypeSerializer
import com.galrotro.domain.common.model.sales.PrelistOutstandingRequirements

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Holds only args, so two destinations are equal exactly when their Args are equal.
 */
data class PayoutNavDestination(
    val args: Args,
) : SharedDestination {

    /**
     * entityType and fundingType are encoded with the serializers named in their type-use
     * annotations.
     */
    @Serializable
    @Parcelize
    data class Args(
        val bankSupportedCountries: List<PayoutBankSupportedCountry>,
        val firstName: Field = Field(),
        val lastName: Field = Field(),
        val email: Field = Field(),
        val dateOfBirth: DateOfBirthField = DateOfBirthField(),
        val address1: Field = Field(),
        val address2: Field = Field(),
        val locality: Field = Field(),
        val region: Field = Field(),
        val postalCode: Field = Field(),
        val taxId: Field = Field(),
        val bankAccount: Field = Field(),
        val bankRouting: Field = Field(),
        val country: PayoutCountry,
        val businessInformation: BusinessInformation? = null,
        val entityType: @Serializable(PayoutMethodEntityType.Companion.PayoutMethodEntityTypeSerializer::class) PayoutMethodEntityType,
        val hasAcceptedStripeTos: Boolean,
        val hasAssertedNotUsTaxable: Boolean,
        val isEditingBankAccount: Boolean = false,
        val existingPayoutMethodId: String? = null,
        val outstandingRequirements: PrelistOutstandingRequirements? = null,
        val uiOrigin: PayoutUiOrigin,
        val fundingType: @Serializable(PayoutMethodFundingTypeSerializer::class) PayoutMethodFundingType,
    ) : Parcelable {

        /**
         * Args leaves this null unless business details are given. Its country defaults to
         * PayoutCountry.USA regardless of Args.country, so a non-US business needs it set
         * explicitly.
         */
        @Serializable
        @Parcelize
        data class BusinessInformation(
            val name: Field = Field(),
            val taxId: Field = Field(),
            val address1: Field = Field(),
            val address2: Field = Field(),
            val locality: Field = Field(),
            val region: Field = Field(),
            val postalCode: Field = Field(),
            val country: PayoutCountry = PayoutCountry.USA,
        ) : Parcelable
    }
}
