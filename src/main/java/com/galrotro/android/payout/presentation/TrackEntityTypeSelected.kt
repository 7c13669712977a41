/*
 * Turns the payout model's entity type and UI origin into a user:payout:type:select analytics
 * event. The returned suspend lambda never calls the message callback it receives. It only hands a
 * three-entry property map to the tracker behind onPayoutTypeSelect.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.contract.navigation.destination.PayoutUiOrigin
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.TsmEnumUserPayoutTypeAccountType
import com.galrotro.java.tracker.TsmEnumUserPayoutTypeUiOrigin
import kotlinx.coroutines.CoroutineScope

internal fun TrackerEffects.trackEntityTypeSelected(model: PayoutModel): suspend CoroutineScope.((PayoutMessage) -> Unit) -> Unit = {
    val origin = when (model.uiOrigin) {
        PayoutUiOrigin.SETTINGS -> TsmEnumUserPayoutTypeUiOrigin.SETTINGS
        PayoutUiOrigin.TICKET_SALE -> TsmEnumUserPayoutTypeUiOrigin.PUBLIC_SALE
    }

    val type = when (model.entityType) {
        // UNKNOWN is reported as INDIVIDUAL. For example, a model with entity type UNKNOWN opened
        // from TICKET_SALE sends the INDIVIDUAL account type with the PUBLIC_SALE origin.
        PayoutMethodEntityType.INDIVIDUAL, PayoutMethodEntityType.UNKNOWN -> TsmEnumUserPayoutTypeAccountType.INDIVIDUAL
        PayoutMethodEntityType.BUSINESS -> TsmEnumUserPayoutTypeAccountType.BUSINESS
    }

    (onPayoutTypeSelect as AnalyticsActionTrackerImpl).actionTracker.track(
        ArbitraryTrackerAction(
            arrayOf(
                "schema_version" to "1.0.1",
                "account_type" to type.serializedName,
                "ui_origin" to origin.serializedName,
            ).filterNotNull().toMap(),
            "user:payout:type:select",
        )
    )
}
