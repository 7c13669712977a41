/*
 * Emits a user:contact:verify:success event for a payout input section that passed validation.
 * Unlike the show and error effects, the section is taken from the inputSection argument instead
 * of model.currentInputSection. The caller therefore chooses which section is reported, while the
 * origin still comes from the model.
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
 * The lambda yields the mapped contact type, or null for sections outside the three verification
 * ones, in which case no event is sent. The message callback is never invoked.
 */
internal fun TrackerEffects.trackInputSectionValidationSuccess(inputSection: PayoutInputSection, model: PayoutModel): suspend CoroutineScope.((PayoutMessage) -> Unit) -> Any? = {
    val contactType = when (inputSection) {
        PayoutInputSection.PERSONAL_ADDRESS -> TsmEnumUserContactVerifyContactType.ADDRESS
        PayoutInputSection.PERSONAL_INFORMATION -> TsmEnumUserContactVerifyContactType.PERSONAL_INFORMATION
        // BUSINESS_INFORMATION again maps to BUSINESS_ADDRESS.
        PayoutInputSection.BUSINESS_INFORMATION -> TsmEnumUserContactVerifyContactType.BUSINESS_ADDRESS
        else -> null // Other input sections do not send contact verify events
    }
    val uiOrigin = when (model.uiOrigin) {
        PayoutUiOrigin.TICKET_SALE -> TsmEnumUserContactVerifyUiOrigin.PUBLIC_SALE
        PayoutUiOrigin.SETTINGS -> TsmEnumUserContactVerifyUiOrigin.SETTINGS
    }

    if (contactType != null) {
        (onContactVerifySuccess as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                arrayOf(
                    "schema_version" to "1.1.2",
                    "contact_type" to contactType.serializedName,
                    "ui_origin" to uiOrigin.serializedName,
                ).filterNotNull().toMap(),
                "user:contact:verify:success",
            )
        )
    }

    contactType
}
