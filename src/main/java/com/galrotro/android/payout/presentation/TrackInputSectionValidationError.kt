/*
 * Reports a user:contact:verify:error event for the payout input section currently shown. The
 * event needs both a contact-verification section and a field set in
 * model.fieldRequiringUserAttention. If either is missing, nothing is tracked, and the lambda
 * finishes with Unit without using its message callback.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.android.payout.presentation.props.PayoutInputSection
import com.galrotro.contract.navigation.destination.PayoutUiOrigin
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.TsmEnumUserContactVerifyContactType
import com.galrotro.java.tracker.TsmEnumUserContactVerifyUiOrigin
import kotlinx.coroutines.CoroutineScope

/**
 * error_code is always the string "0", and error_message carries the flagged field's name. So a
 * flagged field on PERSONAL_ADDRESS opened from SETTINGS sends ADDRESS, "0", that name and
 * SETTINGS.
 */
internal fun TrackerEffects.trackInputSectionValidationError(model: PayoutModel): suspend CoroutineScope.((PayoutMessage) -> Unit) -> Unit = {
    val contactType = when (model.currentInputSection) {
        PayoutInputSection.PERSONAL_ADDRESS -> TsmEnumUserContactVerifyContactType.ADDRESS
        PayoutInputSection.PERSONAL_INFORMATION -> TsmEnumUserContactVerifyContactType.PERSONAL_INFORMATION
        // This is the same section mapping as the show event, so validation errors on
        // BUSINESS_INFORMATION are grouped under BUSINESS_ADDRESS.
        PayoutInputSection.BUSINESS_INFORMATION -> TsmEnumUserContactVerifyContactType.BUSINESS_ADDRESS
        else -> null // Other input sections do not send contact verify events
    }
    val uiOrigin = when (model.uiOrigin) {
        PayoutUiOrigin.TICKET_SALE -> TsmEnumUserContactVerifyUiOrigin.PUBLIC_SALE
        PayoutUiOrigin.SETTINGS -> TsmEnumUserContactVerifyUiOrigin.SETTINGS
    }
    val target = model.fieldRequiringUserAttention?.name

    if (contactType != null && target != null) {
        (onContactVerifyError as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                arrayOf(
                    "schema_version" to "1.0.3",
                    "contact_type" to contactType.serializedName,
                    "error_code" to 0L.toString(),
                    "error_message" to target,
                    "ui_origin" to uiOrigin.serializedName,
                ).filterNotNull().toMap(),
                "user:contact:verify:error",
            )
        )
    }
}
