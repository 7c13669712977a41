/*
 * Translates payout method models into the tracker's sell enums for analytics. The two list-taking
 * functions share one rule. When the list holds exactly one BANK_ACCOUNT_LEGACY entry, every bank
 * type becomes VERIFIED_BANK. Otherwise US and legacy banks become US_BANK and Canadian banks
 * become CA_BANK. The third function maps a bare funding type to a preference method and takes no
 * list.
 */
@file:JvmName("BulkTicketSaleTrackerEffectsKt")

package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.java.tracker.TsmEnumSellCreatePayoutType
import com.galrotro.java.tracker.TsmEnumSellPayoutType
import com.galrotro.java.tracker.TsmEnumSellPreferenceMethod

/**
 * A null receiver, or a phone, email, Venmo or unknown type, yields null whatever the list holds,
 * and account credit always maps to ACCOUNT_CREDIT.
 */
internal fun PrelistPayoutMethodType?.toTsmEnumSellCreatePayoutType(
  all: List<PrelistPayoutMethodType>,
): TsmEnumSellCreatePayoutType? {
  // Only the count of BANK_ACCOUNT_LEGACY entries matters. For example, [LEGACY,
  // SRO_ACCOUNT_CREDIT] gives 1, so a BANK_ACCOUNT_CA receiver maps to VERIFIED_BANK. An empty
  // list or two legacy entries give 0 or 2, and the same receiver maps to CA_BANK.
  val hasOnePayment = all.count { it.type == PayoutMethodFundingType.BANK_ACCOUNT_LEGACY } == 1
  return if (hasOnePayment) {
    // Listing every enum entry plus null keeps this when exhaustive without an else, so a new
    // PayoutMethodFundingType entry stops compilation until it is mapped.
    when (this?.type) {
      PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> TsmEnumSellCreatePayoutType.ACCOUNT_CREDIT
      PayoutMethodFundingType.BANK_ACCOUNT_US -> TsmEnumSellCreatePayoutType.VERIFIED_BANK
      PayoutMethodFundingType.BANK_ACCOUNT_CA -> TsmEnumSellCreatePayoutType.VERIFIED_BANK
      PayoutMethodFundingType.BANK_ACCOUNT_LEGACY -> TsmEnumSellCreatePayoutType.VERIFIED_BANK
      PayoutMethodFundingType.PHONE, PayoutMethodFundingType.EMAIL, PayoutMethodFundingType.VENMO,
      PayoutMethodFundingType.UNKNOWN, null -> null
    }
  } else {
    when (this?.type) {
      PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> TsmEnumSellCreatePayoutType.ACCOUNT_CREDIT
      PayoutMethodFundingType.BANK_ACCOUNT_US -> TsmEnumSellCreatePayoutType.US_BANK
      PayoutMethodFundingType.BANK_ACCOUNT_CA -> TsmEnumSellCreatePayoutType.CA_BANK
      PayoutMethodFundingType.BANK_ACCOUNT_LEGACY -> TsmEnumSellCreatePayoutType.US_BANK
      PayoutMethodFundingType.PHONE, PayoutMethodFundingType.EMAIL, PayoutMethodFundingType.VENMO,
      PayoutMethodFundingType.UNKNOWN, null -> null
    }
  }
}

/**
 * Mirrors toTsmEnumSellCreatePayoutType entry for entry, with the same legacy count rule, but
 * returns TsmEnumSellPayoutType values.
 */
internal fun PrelistPayoutMethodType?.toTsmEnumSellPayoutType(
  all: List<PrelistPayoutMethodType>,
): TsmEnumSellPayoutType? {
  val hasOnePayment = all.count { it.type == PayoutMethodFundingType.BANK_ACCOUNT_LEGACY } == 1
  return if (hasOnePayment) {
    when (this?.type) {
      PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> TsmEnumSellPayoutType.ACCOUNT_CREDIT
      PayoutMethodFundingType.BANK_ACCOUNT_US -> TsmEnumSellPayoutType.VERIFIED_BANK
      PayoutMethodFundingType.BANK_ACCOUNT_CA -> TsmEnumSellPayoutType.VERIFIED_BANK
      PayoutMethodFundingType.BANK_ACCOUNT_LEGACY -> TsmEnumSellPayoutType.VERIFIED_BANK
      PayoutMethodFundingType.PHONE, PayoutMethodFundingType.EMAIL, PayoutMethodFundingType.VENMO,
      PayoutMethodFundingType.UNKNOWN, null -> null
    }
  } else {
    when (this?.type) {
      PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> TsmEnumSellPayoutType.ACCOUNT_CREDIT
      PayoutMethodFundingType.BANK_ACCOUNT_US -> TsmEnumSellPayoutType.US_BANK
      PayoutMethodFundingType.BANK_ACCOUNT_CA -> TsmEnumSellPayoutType.CA_BANK
      PayoutMethodFundingType.BANK_ACCOUNT_LEGACY -> TsmEnumSellPayoutType.US_BANK
      PayoutMethodFundingType.PHONE, PayoutMethodFundingType.EMAIL, PayoutMethodFundingType.VENMO,
      PayoutMethodFundingType.UNKNOWN, null -> null
    }
  }
}

internal fun PayoutMethodFundingType?.toTsmEnumSellPreferenceMethod(): TsmEnumSellPreferenceMethod? {
  return when (this) {
    PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> TsmEnumSellPreferenceMethod.SRO
    PayoutMethodFundingType.BANK_ACCOUNT_US -> TsmEnumSellPreferenceMethod.BANK
    PayoutMethodFundingType.BANK_ACCOUNT_CA -> TsmEnumSellPreferenceMethod.BANK
    PayoutMethodFundingType.BANK_ACCOUNT_LEGACY -> TsmEnumSellPreferenceMethod.BANK
    // Phone, email and Venmo all report as VENMO, although the payout mappings above return null
    // for them.
    PayoutMethodFundingType.PHONE, PayoutMethodFundingType.EMAIL, PayoutMethodFundingType.VENMO -> TsmEnumSellPreferenceMethod.VENMO
    PayoutMethodFundingType.UNKNOWN, null -> null
  }
}
