package com.galrotro.android.payoutmethods

import android.view.View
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

/**
 * Analytics of the payout method screens; each call says which flow the screens were opened from.
 */
interface PayoutMethodUiAnalytics {

    /** The flow that opened the payout method screens. */
    enum class PayoutMethodsAnalyticsContext {
        PAID_TRANSFERS,
        PUBLIC_SALE,
        SETTINGS,
    }

    fun onPayoutInfoShow(analyticsContext: PayoutMethodsAnalyticsContext)

    fun onPayoutBankSave(analyticsContext: PayoutMethodsAnalyticsContext)

    /** A listener that reports focus on the input named [fieldName]. */
    fun getPublicSalesFocusListener(
        analyticsContext: PayoutMethodsAnalyticsContext,
        fieldName: String,
    ): View.OnFocusChangeListener
}
