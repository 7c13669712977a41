/*
 * Builds the user:payout:method:edit:success event after a payout method is saved. The method
 * comes from existingFundingType, or from the bank model's country when that type is UNKNOWN. The
 * edit type depends on whether existingPayoutMethodId is set, and the origin is also mapped from
 * the model. All of these are tracked through onPayoutMethodEditSuccess, and the message callback
 * goes unused.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.contract.navigation.destination.PayoutUiOrigin
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.TsmEnumUserPayoutMethodEditEditType
import com.galrotro.java.tracker.TsmEnumUserPayoutMethodEditMethod
import com.galrotro.java.tracker.TsmEnumUserPayoutMethodEditUiOrigin
import kotlinx.coroutines.CoroutineScope

/**
 * With UNKNOWN funding and a bank model that is neither Canada nor UnitedStates, this throws
 * NoWhenBranchMatchedException before anything is tracked.
 */
internal fun TrackerEffects.trackPayoutUpdateSuccess(model: PayoutModel): suspend CoroutineScope.((PayoutMessage) -> Unit) -> Unit = {
    val method = when (model.existingFundingType) {
        PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> TsmEnumUserPayoutMethodEditMethod.SRO_CREDIT
        PayoutMethodFundingType.BANK_ACCOUNT_LEGACY -> TsmEnumUserPayoutMethodEditMethod.BANK
        PayoutMethodFundingType.BANK_ACCOUNT_US -> TsmEnumUserPayoutMethodEditMethod.US_BANK
        PayoutMethodFundingType.BANK_ACCOUNT_CA -> TsmEnumUserPayoutMethodEditMethod.CA_BANK
        // PHONE and EMAIL funding types are both reported as Venmo variants.
        PayoutMethodFundingType.PHONE -> TsmEnumUserPayoutMethodEditMethod.VENMO_PHONE
        PayoutMethodFundingType.EMAIL -> TsmEnumUserPayoutMethodEditMethod.VENMO_EMAIL
        PayoutMethodFundingType.VENMO -> TsmEnumUserPayoutMethodEditMethod.VENMO
        // Without a known funding type, the method follows the bank's country
        PayoutMethodFundingType.UNKNOWN -> when (model.bankModel) {
            is BankModel.Canada -> TsmEnumUserPayoutMethodEditMethod.CA_BANK
            is BankModel.UnitedStates -> TsmEnumUserPayoutMethodEditMethod.US_BANK
            else -> throw NoWhenBranchMatchedException()
        }
    }

    val editType = if (model.existingPayoutMethodId == null) {
        // A null existing id means ADD; otherwise the edit type is UPDATE, and the same id is also
        // sent as payout_method_id, because filterNotNull drops the null pair. For example,
        // UNKNOWN funding, a Canada bank model and no id give CA_BANK and ADD, in a four-key map
        // without payout_method_id.
        TsmEnumUserPayoutMethodEditEditType.ADD
    } else {
        TsmEnumUserPayoutMethodEditEditType.UPDATE
    }

    val origin = when (model.uiOrigin) {
        PayoutUiOrigin.SETTINGS -> TsmEnumUserPayoutMethodEditUiOrigin.SETTINGS
        PayoutUiOrigin.TICKET_SALE -> TsmEnumUserPayoutMethodEditUiOrigin.PUBLIC_SALE
    }

    (onPayoutMethodEditSuccess as AnalyticsActionTrackerImpl).actionTracker.track(
        ArbitraryTrackerAction(
            arrayOf(
                "schema_version" to "1.1.4",
                "method" to method.serializedName,
                "edit_type" to editType.serializedName,
                "ui_origin" to origin.serializedName,
                model.existingPayoutMethodId?.let { "payout_method_id" to it },
            ).filterNotNull().toMap(),
            "user:payout:method:edit:success",
        )
    )
}
