/*
 * Adapts GetDefaultSwitches into an RxJava Function so a stream can map each model to its default
 * switches.
 */
package com.galrotro.android.event.ga.filters

import io.reactivex.functions.Function

private class DefaultSwitchesFunction : Function<GAFiltersViewModel, List<GAListingFilterSwitchView.ViewModel>> {
    override fun apply(t: GAFiltersViewModel): List<GAListingFilterSwitchView.ViewModel> = GetDefaultSwitches(t)
}
