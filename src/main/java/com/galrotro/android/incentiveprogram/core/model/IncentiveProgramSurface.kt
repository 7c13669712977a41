package com.galrotro.android.incentiveprogram.core.model

/**
 * Screen that asks for the incentive program status; each surface filters which statuses it shows.
 */
enum class IncentiveProgramSurface {
    Browse,
    BrowseToast,
    Checkout,
    CreditHub,
    DetailsSheet,
    PostPurchase,
    Settings,
    Debug,
}
