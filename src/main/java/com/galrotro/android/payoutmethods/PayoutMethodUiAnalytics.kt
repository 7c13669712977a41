package com.galrotro.android.payoutmethods

import com.galrotro.java.tracker.TsmEnumUserPayoutMethodUiOrigin

/**
 * Maps the UI analytics context to the analytics enum value for user-facing payout method UI events.
 */
internal fun PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext.toUserPayoutUiOrigin(): TsmEnumUserPayoutMethodUiOrigin = when (this) {
    // The when is exhaustive with no else branch, so adding a context value fails to compile until
    // it is mapped here.
    PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext.PAID_TRANSFERS -> TsmEnumUserPayoutMethodUiOrigin.PAID_TRANSFER
    PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext.PUBLIC_SALE -> TsmEnumUserPayoutMethodUiOrigin.PUBLIC_SALE
    PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext.SETTINGS -> TsmEnumUserPayoutMethodUiOrigin.SETTINGS
}
