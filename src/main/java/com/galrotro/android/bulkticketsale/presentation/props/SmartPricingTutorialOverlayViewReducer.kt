package com.galrotro.android.bulkticketsale.presentation.props

import dev.zacsweers.metro.Inject

public interface SmartPricingTutorialOverlayViewReducer {

    /**
     * Has no constructor dependencies, so the injector needs no bindings to build it.
     */
    public class Impl @Inject constructor() : SmartPricingTutorialOverlayViewReducer {
    }
}
