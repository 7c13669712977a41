package com.galrotro.android.sellactivitydetail.presentation.props

/**
 * Contains a smart pricing ON or OFF
 */
internal sealed interface SmartPricingValue {
    /**
     * On and Off are abstract, so only their subclasses can be instantiated.
     */
    abstract class On : SmartPricingValue

    abstract class Off : SmartPricingValue
}
