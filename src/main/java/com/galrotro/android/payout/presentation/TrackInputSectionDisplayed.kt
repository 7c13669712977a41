/*
 * Sends a user:contact:verify:show event when the payout flow displays one of the three input
 * sections tied to contact verification. The section comes from model.currentInputSection and the
 * origin from model.uiOrigin. The lambda ignores its message callback and yields the mapped
 * contact type as its result, or null when nothing was sent.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.android.payout.presentation.props.PayoutInputSection
import com.galrotro.contract.navigation.destination.PayoutUiOrigin
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.TsmEnumUserContactVerifyContactType
import com.galrotro.java.tracker.TsmEnumUserContactVerifyUiOrigin
import kotlinx.coroutines.CoroutineScope

internal fun TrackerEffects.trackInputSectionDisplayed(model: PayoutModel): suspend CoroutineScope.((PayoutMessage) -> Unit) -> Any? = {
    val contactType = when (model.currentInputSection) {
        PayoutInputSection.PERSONAL_ADDRESS -> TsmEnumUserContactVerifyContactType.ADDRESS
        PayoutInputSection.PERSONAL_INFORMATION -> TsmEnumUserContactVerifyContactType.PERSONAL_INFORMATION
        // BUSINESS_INFORMATION is reported under the BUSINESS_ADDRESS contact type, not under a
        // business-information one.
        PayoutInputSection.BUSINESS_INFORMATION -> TsmEnumUserContactVerifyContactType.BUSINESS_ADDRESS
        else -> null // Other input sections do not send contact verify events
    }
    val uiOrigin = when (model.uiOrigin) {
        // TICKET_SALE is reported as PUBLIC_SALE, and the origin is mapped even when no event
        // follows.
        PayoutUiOrigin.TICKET_SALE -> TsmEnumUserContactVerifyUiOrigin.PUBLIC_SALE
        PayoutUiOrigin.SETTINGS -> TsmEnumUserContactVerifyUiOrigin.SETTINGS
    }

    if (contactType != null) {
        (onContactVerifyShow as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                arrayOf(
                    "schema_version" to "1.0.3",
                    "contact_type" to contactType.serializedName,
                    "ui_origin" to uiOrigin.serializedName,
                ).filterNotNull().toMap(),
                "user:contact:verify:show",
            )
        )
    }

    contactType
}
