package com.galrotro.android.event.ui.filters

import com.galrotro.android.event.ui.legacy.LegacyListingFilterSwitchView

import io.reactivex.functions.Consumer

import kotlin.jvm.internal.Intrinsics

/**
 * An empty list passes with no effect, and any other list throws before it updates anything.
 */
class FirstSwitchTypeConsumer : Consumer<List<LegacyListingFilterSwitchView.ViewModel>> {
    override fun accept(defaultSwitches: List<LegacyListingFilterSwitchView.ViewModel>) {
        // The switch type check needs a reified type, so this copy can only fail
        if (defaultSwitches.isNotEmpty()) {
            Intrinsics.throwUndefinedForReified()
        }
    }
}
