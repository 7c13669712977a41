package com.galrotro.android.bulkticketsale.view

/**
 * Why the smart pricing info sheet was closed. Only USER_DISMISSED is reported to the
 * presentation as a dismissal; ACTION_TAKEN is set when the sheet's action closed it.
 */
enum class SmartPricingInfoBottomSheetDismissalReason {
    USER_DISMISSED,
    ACTION_TAKEN,
}
