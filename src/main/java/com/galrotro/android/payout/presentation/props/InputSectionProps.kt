/*
 * Holds the state and event callbacks for each section of a payout setup form as one sealed
 * hierarchy. Each variant pairs read-only values, mostly Field instances, with lambdas that report
 * user edits, so data comes in through properties and changes go out through callbacks. Because
 * every property is a val, showing an edited value needs a new instance, for example one built
 * with copy. Bank details split further by country into their own sealed subtree.
 */
package com.galrotro.android.payout.presentation.props

import androidx.compose.runtime.Immutable
import com.galrotro.android.sdk.payout.DateOfBirthField
import com.galrotro.android.sdk.payout.Field
import com.galrotro.android.sdk.payout.ToggleField
import com.galrotro.contract.navigation.destination.PayoutCountry
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType
import kotlinx.collections.immutable.ImmutableList

/**
 * Being sealed, a when over these props can be exhaustive, so adding a variant makes such matches
 * fail to compile until they handle it.
 */
sealed interface InputSectionProps {
  @Immutable
  data class PersonalInformation(
    val country: PayoutCountry,
    val showDatePickerDialog: Boolean,
    val firstName: Field,
    val lastName: Field,
    val email: Field,
    val dateOfBirth: DateOfBirthField,
    val taxId: Field,
    val hasAssertedNotUsTaxable: ToggleField,
    val onDateOfBirthClick: () -> Unit,
    val onEmailUpdate: (value: String) -> Unit,
    val onFirstNameUpdate: (value: String) -> Unit,
    val onLastNameUpdate: (value: String) -> Unit,
    val onTaxIdUpdate: (value: String) -> Unit,
    val onContinueClicked: () -> Unit,
    val onTaxableAssertionUpdated: (checked: Boolean) -> Unit,
    val needsAttention: NeedsAttention,
    val hasOutstandingRequirements: Boolean,
    val onUserTappedHyperlink: (String) -> Unit
  ) : InputSectionProps

  /**
   * This variant and BusinessInformation both carry onCountryChanged. PersonalInformation holds a
   * country but has no callback to change it.
   */
  @Immutable
  data class PersonalAddress(
    val shouldShowCountryDropdown: Boolean,
    val country: PayoutCountry,
    val address1: Field,
    val address2: Field,
    val locality: Field,
    val region: Field,
    val postalCode: Field,
    val onCountryChanged: (country: PayoutCountry) -> Unit,
    val onAddress1Update: (value: String) -> Unit,
    val onAddress2Update: (value: String) -> Unit,
    val onLocalityUpdate: (value: String) -> Unit,
    val onRegionUpdate: (value: String) -> Unit,
    val onPostalCodeUpdate: (value: String) -> Unit,
    val onContinueClicked: () -> Unit,
    val needsAttention: NeedsAttention,
  ) : InputSectionProps

  @Immutable
  data class BusinessInformation(
    val country: PayoutCountry,
    val businessName: Field,
    val taxId: Field,
    val address1: Field,
    val address2: Field,
    val locality: Field,
    val region: Field,
    val postalCode: Field,
    val onBusinessNameChanged: (value: String) -> Unit,
    val onTaxIdChanged: (value: String) -> Unit,
    val onAddress1Changed: (value: String) -> Unit,
    val onAddress2Changed: (value: String) -> Unit,
    val onLocalityChanged: (value: String) -> Unit,
    val onRegionChanged: (value: String) -> Unit,
    val onPostalCodeChanged: (value: String) -> Unit,
    val onTaxIdInfoClicked: () -> Unit,
    val onContinueClicked: () -> Unit,
    val onCountryChanged: (country: PayoutCountry) -> Unit,
    val needsAttention: NeedsAttention,
    val hasOutstandingRequirements: Boolean,
    val onUserTappedHyperlink: (String) -> Unit
  ) : InputSectionProps

  /**
   * The shared members let code read canChangeCountry and bankSupportedCountries from any bank
   * variant without matching the country subtype.
   */
  @Immutable
  sealed interface BankInformation : InputSectionProps {
    val canChangeCountry: Boolean
    val bankSupportedCountries: ImmutableList<PayoutCountry>

    @Immutable
    data class UnitedStates(
      val routingNumber: Field,
      val accountNumber: Field,
      val onAccountUpdate: (value: String) -> Unit,
      val onRoutingUpdate: (value: String) -> Unit,
      override val canChangeCountry: Boolean,
      override val bankSupportedCountries: ImmutableList<PayoutCountry>
    ) : BankInformation

    /**
     * UnitedStates uses routingNumber, while Canadian details take transit and institution as
     * separate fields alongside accountNumber.
     */
    @Immutable
    data class Canadian(
      val transit: Field,
      val accountNumber: Field,
      val institution: Field,
      val onAccountUpdate: (value: String) -> Unit,
      val onInstitutionUpdate: (value: String) -> Unit,
      val onTransitUpdate: (value: String) -> Unit,
      override val canChangeCountry: Boolean,
      override val bankSupportedCountries: ImmutableList<PayoutCountry>
    ) : BankInformation
  }

  /**
   * Holds only a selection callback and no Field state, so the chosen PayoutMethodEntityType is
   * reported outward rather than kept here.
   */
  data class EntityType(
    val onEntityTypeClicked: (entityType: PayoutMethodEntityType) -> Unit,
  ) : InputSectionProps
}
