/*
 * Builds two private sample property values for the payout screen. The first is a full
 * `PayoutProps.Initialized` with the entity-type section active. It uses the US bank variant and
 * USA as the country in every section, a `DateOfBirthField` with both parts null and a default
 * `ToggleField`. The second is a Canadian bank-information section on its own. Every text `Field`
 * starts as an empty string, and each callback is an empty lambda, so any interaction leaves the
 * values unchanged.
 */
package com.galrotro.android.payout.view

import com.galrotro.android.payout.presentation.PayoutNavigator
import com.galrotro.android.payout.presentation.props.InputSectionProps
import com.galrotro.android.payout.presentation.props.NeedsAttention
import com.galrotro.android.payout.presentation.props.PayoutInputSection
import com.galrotro.android.payout.presentation.props.PayoutProps
import com.galrotro.android.sdk.payout.DateOfBirthField
import com.galrotro.android.sdk.payout.Field
import com.galrotro.android.sdk.payout.FieldError
import com.galrotro.android.sdk.payout.ToggleField
import com.galrotro.contract.navigation.destination.PayoutCountry
import kotlinx.collections.immutable.persistentListOf

// Sample props with empty fields and no-op callbacks
private val mock = PayoutProps.Initialized(
    PayoutInputSection.ENTITY_TYPE,
    PayoutNavigator.IndividualIdentityAndBank,
    InputSectionProps.EntityType(
        { },
    ),
    InputSectionProps.BankInformation.UnitedStates(
        Field("", null),
        Field("", null),
        {},
        {},
        false,
        persistentListOf(),
    ),
    InputSectionProps.PersonalAddress(
        false,
        PayoutCountry.USA,
        Field("", null),
        Field("", null),
        Field("", null),
        Field("", null),
        Field("", null),
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        NeedsAttention.None,
    ),
    InputSectionProps.PersonalInformation(
        PayoutCountry.USA,
        false,
        Field("", null),
        Field("", null),
        Field("", null),
        DateOfBirthField(null, null),
        Field("", null),
        ToggleField(),
        {},
        {},
        {},
        {},
        {},
        { },
        { },
        NeedsAttention.None,
        false,
        { },
    ),
    InputSectionProps.BusinessInformation(
        PayoutCountry.USA,
        Field("", null),
        Field("", null),
        Field("", null),
        Field("", null),
        Field("", null),
        Field("", null),
        Field("", null),
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        NeedsAttention.None,
        false,
        { },
    ),
    PayoutProps.Initialized.GeneralErrorProps(
        false,
        { },
    ),
    { },
    { },
    { },
    { },
    { },
    { },
    true,
    { },
    persistentListOf(),
)

/**
 * This Canadian section differs from the US bank section in `mock` in several ways. Its third
 * field carries `FieldError.Invalid`, so it shows an error state. It takes three handlers instead
 * of two. Its boolean is true instead of false. Its country list holds USA and CANADA where the US
 * one was empty.
 */
private val mock2 = InputSectionProps.BankInformation.Canadian(
    Field("", null),
    Field("", null),
    Field("", FieldError.Invalid),
    {},
    {},
    {},
    true,
    persistentListOf(PayoutCountry.USA, PayoutCountry.CANADA),
)
