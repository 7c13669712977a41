package com.galrotro.android.event.ui.listing.filters

/**
 * The packages filter sheet of the event screen (VIP, prime and bundle packages).
 */
object ComposeVipAndPrimeFiltersBottomSheet {

    /**
     * Which packages the sheet offers: bundles only, VIP only, or VIP and prime together.
     */
    enum class PackagesBottomSheetType {
        BUNDLE,
        VIP,
        VIP_AND_PRIME,
    }
}
