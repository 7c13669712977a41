package com.galrotro.android.bulkticketsale.presentation.props

internal interface BulkSmartPricingInfoBottomSheetViewReducer {

    /**
     * Takes no constructor parameters, so it is created without any dependencies.
     */
    class Impl : BulkSmartPricingInfoBottomSheetViewReducer
}
